package app.api

/**
 * Service layer over the app's API; ApiServiceProvider hands out ApiServiceImpl for it.
 */
interface ApiService
