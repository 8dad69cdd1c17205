/*
 * Defines the app's Hilt component tree: a root singleton component and nested subcomponents for
 * retained-activity, activity, view model, fragment, view and service lifetimes. Parent-child
 * links come only from the builder modules at the end: each names one child and binds its Builder
 * to the matching Hilt builder type, and the parent lists that module. The chains are SingletonC
 * to ActivityRetainedC to ActivityC to FragmentC to ViewWithFragmentC, ActivityC to ViewC,
 * ActivityRetainedC to ViewModelC, and SingletonC to ServiceC. Hilt's component managers fetch
 * each child's builder through the entry-point interfaces its parent implements.
 */
package com.dalvoza.vhomepro;

import com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.family.activities.AddFamilyMemberActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.family.activities.FamilyHomePageActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.family.activities.FamilyIndexPageActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.home.HomeTabActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.home.main.fragments.MainViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.home.mine.MineViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneDeviceViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.home.scene.viewmodel.SceneViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.login.ForgetPwdActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.login.ForgetPwdViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.login.LoginActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.login.LoginViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.personalcenter.ModifyPwdActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.personalcenter.ModifyPwdViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.personalcenter.PersonalCenterActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.personalcenter.PersonalCenterViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.personalcenter.SetNewPassWordViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.personalcenter.UnregisterValidateCodeActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.register.InputValidateCodeActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.register.InputValidateViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.register.RegisterActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.register.RegisterViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.register.SetPassWordViewModel_HiltModules;
import com.dalvoza.vhomepro.ui.component.setting.SettingActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.splash.LoginOrRegisterActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.splash.SplashActivity_GeneratedInjector;
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private so the holder, which has no state, is never instantiated; only its static nested types
   * are used.
   */
  private App_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this; FragmentC hands it out through
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC; installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its
   * child, and the entry points expose the fragment's default view model factories and that
   * child's builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through ActivityC's FragmentComponentBuilderEntryPoint, so a fragment's component is
     * built from its activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Fetched through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, not ActivityC, so view model bindings cannot depend on
   * activity-scoped objects. Each of the 13 BindsModules contributes one view model, which the
   * factory reads through ViewModelFactoriesEntryPoint; the same 13 view models have KeyModules in
   * ActivityRetainedC, so keep both lists in step.
   */
  @Subcomponent(
      modules = {
          DeviceDetailModel_HiltModules.BindsModule.class,
          ForgetPwdViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InputValidateViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          ModifyPwdViewModel_HiltModules.BindsModule.class,
          PersonalCenterViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          SceneDeviceViewModel_HiltModules.BindsModule.class,
          SceneViewModel_HiltModules.BindsModule.class,
          SetNewPassWordViewModel_HiltModules.BindsModule.class,
          SetPassWordViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as ViewModelComponentBuilder by ViewModelCBuilderModule on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. Its 16 activity injector interfaces, MainActivity's from this package
   * included, each add one members-injection method; an activity absent here has no injection
   * method in this component. It also exposes view model factories and the builders of FragmentC
   * and ViewC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      AddFamilyMemberActivity_GeneratedInjector,
      FamilyHomePageActivity_GeneratedInjector,
      FamilyIndexPageActivity_GeneratedInjector,
      HomeTabActivity_GeneratedInjector,
      ForgetPwdActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ModifyPwdActivity_GeneratedInjector,
      PersonalCenterActivity_GeneratedInjector,
      UnregisterValidateCodeActivity_GeneratedInjector,
      InputValidateCodeActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      LoginOrRegisterActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained via ActivityRetainedC's ActivityComponentBuilderEntryPoint, so a fresh ActivityC
    // can be built for each activity instance under one retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Parent of ActivityC and ViewModelC through their builder modules, and host of the 13 view
   * model KeyModules. The lifecycle module with ActivityRetainedLifecycleEntryPoint lets Hilt's
   * manager reach this component's retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DeviceDetailModel_HiltModules.KeyModule.class,
          ForgetPwdViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InputValidateViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          ModifyPwdViewModel_HiltModules.KeyModule.class,
          PersonalCenterViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          SceneDeviceViewModel_HiltModules.KeyModule.class,
          SceneViewModel_HiltModules.KeyModule.class,
          SetNewPassWordViewModel_HiltModules.KeyModule.class,
          SetPassWordViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built through SingletonC's ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * An alias only; each request still gets a new ViewWithFragmentC.Builder, since the builder is
     * unscoped.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed here by ActivityC, which makes FragmentC its child.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed here by ActivityC, making ViewC a second child beside FragmentC.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed here by ActivityRetainedC, so view model components sit beside, not under, activity
   * components.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed here by ActivityRetainedC, the parent of every ActivityC.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed here by SingletonC.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed here by SingletonC, beside ActivityRetainedCBuilderModule.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
