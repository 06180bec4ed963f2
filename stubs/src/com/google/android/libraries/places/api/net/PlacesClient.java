// Stand-in for the Google Places SDK (not served on Maven Central here): fetchPlace answers from the
// in-memory directory kept by Places, with only the requested fields filled.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;

public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    static Task<FetchPlaceResponse> answer(FetchPlaceRequest request, Place found) {
        if (found == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
        }
        return Tasks.forResult(FetchPlaceResponse.newInstance(found.withFields(request.getPlaceFields())));
    }
}
