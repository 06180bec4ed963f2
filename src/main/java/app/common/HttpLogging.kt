package app.common

import logevents.LogEvents
import logging.Log
import okhttp3.Response

// Hands this instance, tagged "OkHttp", to the shared Log.
fun Response.logOkHttp() {
  // A new event is built on every call; nothing here filters repeats.
  Log.getInstance().log(LogEvents.create("OkHttp", this))
}
