/*
 * Presenter with empty bodies for every lifecycle, view and setter call. It behaves like
 * EmptyPresenter and differs only in the registration key its builder returns.
 */
package presenter;

import com.salesforce.android.chat.ui.presenter.PresenterComponent;

import java.util.Objects;

import com.salesforce.android.chat.ui.views.BaseView;

import com.salesforce.android.chat.ui.presenter.PresenterBuilder;

import com.salesforce.android.chat.ui.presenter.PresenterConfig;

public class NoOpPresenter implements PresenterContract {
    public void attach(BaseView view) {
    }

    public void detach(BaseView view) {
    }

    /**
     * Private, so NoOpPresenterBuilder is the only way to obtain an instance.
     */
    private NoOpPresenter() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setConfig(PresenterConfig config) {
    }

    @Override
    public void setActive(boolean visible) {
    }

    @Override
    public void setIndex(int index) {
    }

    public static class NoOpPresenterBuilder implements PresenterBuilder<PresenterContract> {
        /**
         * Used solely by the null check in build.
         */
        private PresenterComponent dependencies;

        @Override
        public PresenterContract build() {
            // Fails fast with NullPointerException if dependencies are missing, although the built
            // presenter never uses them.
            Objects.requireNonNull(dependencies);

            return new NoOpPresenter();
        }

        @Override
        public NoOpPresenterBuilder setDependencies(PresenterComponent dependencies) {
            this.dependencies = dependencies;
            return this;
        }

        // Key under which this presenter is registered
        @Override
        public int getKey() {
            return 2;
        }
    }
}
