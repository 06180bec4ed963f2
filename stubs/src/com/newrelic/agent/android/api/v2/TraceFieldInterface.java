// Stand-in for the unserved NewRelic agent: implemented by instrumented activities and fragments.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
