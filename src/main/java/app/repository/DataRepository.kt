package app.repository

/**
 * The app's data source as seen by view models; ApiRepository implements it over the API and
 * preferences. It declares no members of its own.
 */
interface DataRepository
