package tracking;

/**
 * Listed among the fragment component's interfaces in app.common.BaseDialogScreen; no caller injects through it.
 */
public interface TrackingFragmentInjector {
}
