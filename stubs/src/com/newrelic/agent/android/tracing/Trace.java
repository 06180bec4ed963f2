// Stand-in for the unserved NewRelic agent: a trace handed to instrumented classes.
package com.newrelic.agent.android.tracing;

public class Trace {
}
