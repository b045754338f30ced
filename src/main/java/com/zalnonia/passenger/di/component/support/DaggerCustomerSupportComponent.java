/*
 * Wires the customer support screen. A Builder takes the one required module, and the component
 * turns the module's view and presenter methods into cached providers that feed a members injector
 * for the fragment. Call builder(), set the module, then build(). Every presenter the injector
 * obtains comes from one cached instance, which was built around the single cached view.
 */
package com.zalnonia.passenger.di.component.support;

import com.zalnonia.passenger.di.module.support.CustomerSupportModule;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule_ProvidePresenterFactory;
import com.zalnonia.passenger.di.module.support.CustomerSupportModule_ProvideViewFactory;
import com.zalnonia.passenger.support.CustomerSupportContract;
import com.zalnonia.passenger.support.CustomerSupportFragment;
import com.zalnonia.passenger.support.CustomerSupportFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomerSupportComponent implements CustomerSupportComponent {
    /**
     * Wrapped in DoubleCheck, so the module's view method runs at most once per component and
     * every later get() returns that first result.
     */
    private Provider<CustomerSupportContract.IView> provideViewProvider;
    private Provider<CustomerSupportContract.IPresenter> providePresenterProvider;
    private MembersInjector<CustomerSupportFragment> customerSupportFragmentMembersInjector;

    private DaggerCustomerSupportComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.provideViewProvider = DoubleCheck.provider(CustomerSupportModule_ProvideViewFactory.create(builder.customerSupportModule));
        // The presenter factory gets the cached view provider, so the presenter shares the
        // component's single view instance. This must follow the line above, or it would capture a
        // null provider.
        this.providePresenterProvider = DoubleCheck.provider(
            CustomerSupportModule_ProvidePresenterFactory.create(builder.customerSupportModule, provideViewProvider));
        this.customerSupportFragmentMembersInjector =
            CustomerSupportFragment_MembersInjector.create(providePresenterProvider);
    }

    @Override
    public void inject(CustomerSupportFragment customerSupportFragment) {
        // Several fragments injected by one component all receive the same presenter, because the
        // provider the injector reads is memoized.
        customerSupportFragmentMembersInjector.injectMembers(customerSupportFragment);
    }

    public static final class Builder {
        private CustomerSupportModule customerSupportModule;

        private Builder() {
        }

        public CustomerSupportComponent build() {
            // Building without the module fails fast with an IllegalStateException naming the
            // module class, instead of a null failure later inside a factory.
            if (customerSupportModule == null) {
                throw new IllegalStateException(CustomerSupportModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerCustomerSupportComponent(this);
        }

        public Builder customerSupportModule(CustomerSupportModule customerSupportModule) {
            // Rejects null right away with a NullPointerException, so build() can only fail on a
            // module that was never set.
            this.customerSupportModule = Preconditions.checkNotNull(customerSupportModule);
            return this;
        }
    }
}
