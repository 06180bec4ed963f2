// Stand-in for the Google Places SDK (not served on Maven Central here): the app's address search
// talks to it through createClient. The "remote" places live in a small in-memory directory that a
// test or the backend stand-in fills with putPlace.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Places {
    private static final Map<String, Place> directory = new LinkedHashMap<>();

    private Places() {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
            @Override
            public com.google.android.gms.tasks.Task<com.google.android.libraries.places.api.net.FetchPlaceResponse> fetchPlace(
                    com.google.android.libraries.places.api.net.FetchPlaceRequest request) {
                return PlacesClient.answer(request, lookUp(request.getPlaceId()));
            }
        };
    }

    /** Adds or replaces a place that fetchPlace can answer with (tests, backend stand-in). */
    public static synchronized void putPlace(Place place) {
        directory.put(place.getId(), place);
    }

    public static synchronized void clearPlaces() {
        directory.clear();
    }

    static synchronized Place lookUp(String placeId) {
        return directory.get(placeId);
    }
}
