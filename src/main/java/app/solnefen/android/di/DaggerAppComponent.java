/*
 * Connects the app's Conductor controllers to their view models through Dagger's Android
 * injection. The Application is injected once with a DispatchingAndroidInjector. Its map links
 * each of 24 controller classes to a provider of a per-controller subcomponent builder. When a
 * controller is injected, a builder from that provider is seeded with the controller, build()
 * creates the subcomponent, and the subcomponent's inject method sets the controller's fields.
 * Each subcomponent assembles its view models by chaining module provide methods, use cases,
 * repositories and DAOs, and asks the outer component for a ServiceCall or an ApplicationDatabase
 * every time one is needed. The Builder must receive the Application before build(), because every
 * subcomponent later reads the outer appModule and application fields.
 */
package app.solnefen.android.di;

import app.solnefen.android.Application;
import app.solnefen.android.Application_MembersInjector;
import app.solnefen.android.breaktime.BreakTimePartController;
import app.solnefen.android.certificate.CertificateController;
import app.solnefen.android.certificate.CertificateController_MembersInjector;
import app.solnefen.android.certificate.CertificateDao;
import app.solnefen.android.certificate.CertificateModule;
import app.solnefen.android.certificate.CertificateModule_ProvideCertificateDaoFactory;
import app.solnefen.android.certificate.CertificateModule_ProvideCertificateRepositoryFactory;
import app.solnefen.android.certificate.CertificateModule_ProvideCertificateViewModelFactory;
import app.solnefen.android.certificate.CertificateRepository;
import app.solnefen.android.certificate.CertificateUseCase;
import app.solnefen.android.common.controller.ButterKnifeController_MembersInjector;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.home.HomeController_MembersInjector;
import app.solnefen.android.home.HomeModule;
import app.solnefen.android.home.HomeModule_ProvideCourseDaoFactory;
import app.solnefen.android.home.HomeModule_ProvideHomePartDaoFactory;
import app.solnefen.android.home.HomeModule_ProvideHomeRepositoryFactory;
import app.solnefen.android.home.HomeModule_ProvideLevelDaoFactory;
import app.solnefen.android.home.HomeModule_ProvideHomeViewModelFactory;
import app.solnefen.android.home.HomeModule_ProvideQuoteDaoFactory;
import app.solnefen.android.home.HomeModule_ProvideSessionDaoFactory;
import app.solnefen.android.home.HomeModule_ProvideTopicDaoFactory;
import app.solnefen.android.home.HomeRepository;
import app.solnefen.android.home.HomeUseCase;
import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.HomePartDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.QuoteDao;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.introduction.IntroductionController;
import app.solnefen.android.learn.LearnPartController;
import app.solnefen.android.learnextra.LearnExtraPartController;
import app.solnefen.android.listen.ListenPartController;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.packstate.PackStateController_MembersInjector;
import app.solnefen.android.packstate.PackStateModule;
import app.solnefen.android.packstate.PackStateModule_ProvidePackStateRepositoryFactory;
import app.solnefen.android.packstate.PackStateModule_ProvidePackStateViewModelFactory;
import app.solnefen.android.packstate.PackStateRepository;
import app.solnefen.android.packstate.PackStateUseCase;
import app.solnefen.android.part.PartController;
import app.solnefen.android.part.PartController_MembersInjector;
import app.solnefen.android.part.PartDao;
import app.solnefen.android.part.PartModule;
import app.solnefen.android.part.PartModule_ProvidePartDaoFactory;
import app.solnefen.android.part.PartModule_ProvidePartRepositoryFactory;
import app.solnefen.android.part.PartModule_ProvidePartViewModelFactory;
import app.solnefen.android.part.PartRepository;
import app.solnefen.android.part.PartUseCase;
import app.solnefen.android.practicepart.PracticePartController;
import app.solnefen.android.profile.ProfileController;
import app.solnefen.android.profile.ProfileController_MembersInjector;
import app.solnefen.android.profile.ProfileDao;
import app.solnefen.android.profile.ProfileModule;
import app.solnefen.android.profile.ProfileModule_ProvideProfileViewModelFactory;
import app.solnefen.android.profile.ProfileModule_ProvideProfileDaoFactory;
import app.solnefen.android.profile.ProfileModule_ProvideProfileRepositoryFactory;
import app.solnefen.android.profile.ProfileModule_ProvideWeekDayDaoFactory;
import app.solnefen.android.profile.ProfileRepository;
import app.solnefen.android.profile.ProfileUseCase;
import app.solnefen.android.profile.WeekDayDao;
import app.solnefen.android.progressholder.ProgressHolderDao;
import app.solnefen.android.progressholder.ProgressHolderModule;
import app.solnefen.android.progressholder.ProgressHolderModule_ProvideProgressHolderDaoFactory;
import app.solnefen.android.progressholder.ProgressHolderModule_ProvideProgressHolderRepositoryFactory;
import app.solnefen.android.progressholder.ProgressHolderModule_ProvideProgressHolderViewModelFactory;
import app.solnefen.android.progressholder.ProgressHolderRepository;
import app.solnefen.android.progressholder.ProgressHolderUseCase;
import app.solnefen.android.progressholder.ProgressHolderViewModel;
import app.solnefen.android.purchase.PurchaseController;
import app.solnefen.android.purchase.PurchaseController_MembersInjector;
import app.solnefen.android.purchase.PurchaseModule;
import app.solnefen.android.purchase.PurchaseModule_ProvideCourseDaoFactory;
import app.solnefen.android.purchase.PurchaseModule_ProvideLevelDaoFactory;
import app.solnefen.android.purchase.PurchaseModule_ProvidePurchaseRepositoryFactory;
import app.solnefen.android.purchase.PurchaseModule_ProvidePurchaseViewModelFactory;
import app.solnefen.android.purchase.PurchaseModule_ProvideTopicDaoFactory;
import app.solnefen.android.purchase.PurchaseRepository;
import app.solnefen.android.purchase.PurchaseUseCase;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberController;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberController_MembersInjector;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberModule;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberModule_ProvideRegisterPhoneNumberRepositoryFactory;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberModule_ProvideRegisterPhoneNumberViewModelFactory;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberRepository;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberUseCase;
import app.solnefen.android.registerusername.RegisterNameController;
import app.solnefen.android.registerusername.RegisterNameController_MembersInjector;
import app.solnefen.android.registerusername.RegisterNameModule;
import app.solnefen.android.registerusername.RegisterNameModule_ProvideRegisterUserNameRepositoryFactory;
import app.solnefen.android.registerusername.RegisterNameModule_ProvideRegisterUserNameViewModelFactory;
import app.solnefen.android.registerusername.RegisterNameRepository;
import app.solnefen.android.registerusername.RegisterNameUseCase;
import app.solnefen.android.rx.SchedulersFacade;
import app.solnefen.android.saypart.SayPartController;
import app.solnefen.android.session.SessionController;
import app.solnefen.android.session.SessionController_MembersInjector;
import app.solnefen.android.session.SessionDao;
import app.solnefen.android.session.SessionModule;
import app.solnefen.android.session.SessionModule_ProvideSessionDaoFactory;
import app.solnefen.android.session.SessionModule_ProvideSessionRepositoryFactory;
import app.solnefen.android.session.SessionModule_ProvideSessionViewModelFactory;
import app.solnefen.android.session.SessionRepository;
import app.solnefen.android.session.SessionUseCase;
import app.solnefen.android.speakpart.SpeakPartController;
import app.solnefen.android.support.SupportController;
import app.solnefen.android.support.SupportController_MembersInjector;
import app.solnefen.android.support.SupportModule;
import app.solnefen.android.support.SupportModule_ProvideSupportRepositoryFactory;
import app.solnefen.android.support.SupportModule_ProvideSupportViewModelFactory;
import app.solnefen.android.support.SupportRepository;
import app.solnefen.android.support.SupportUseCase;
import app.solnefen.android.support.SupportViewModel;
import app.solnefen.android.topicdetails.TopicDetailController;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberController;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberController_MembersInjector;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberModule;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberModule_ProvideVerifyPhoneNumberRepositoryFactory;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberModule_ProvideVerifyPhoneNumberViewModelFactory;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberRepository;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberUseCase;
import app.solnefen.android.watchextra.WatchExtraPartController;
import app.solnefen.android.watchpart.WatchPartController;
import app.solnefen.android.wordbankpart.WordBankPartController;
import app.solnefen.android.wordextrapart.WordExtraPartController;

import com.bluelinelabs.conductor.Controller;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its only state is the AppModule, the Application and one builder provider per
 * controller. Nothing built from the modules is kept here, so every dependency below is requested
 * again each time it is needed.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Set from the Builder in initialize. The Builder substitutes a new AppModule when none was
   * present, so this field is non-null after construction. Every ServiceCall and
   * ApplicationDatabase request passes it as the first argument to the AppModule factory methods.
   */
  private AppModule appModule;

  /**
   * The Application given to Builder.application, which checked it for null. It is passed next to
   * appModule on every ServiceCall and ApplicationDatabase request. It is separate from the
   * argument of inject(Application), which this class does not compare with it.
   */
  private Application application;

  /**
   * One field like this exists for each of the 24 controllers. Each is set once in initialize to
   * an anonymous Provider whose get() returns a brand-new subcomponent builder, so two get() calls
   * never hand out the same builder.
   */
  private Provider<BuildersModule_BindHomeController.HomeControllerSubcomponent.Builder>
      homeControllerSubcomponentBuilderProvider;

  /**
   * Certificate, purchase, pack-state and profile builders follow the same pattern. The field is
   * written once in initialize and afterwards only read, when
   * getMapOfClassOfAndProviderOfFactoryOf puts it into the injector map under its controller
   * class.
   */
  private Provider<BuildersModule_BindCertificateController.CertificateControllerSubcomponent.Builder>
      certificateControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindPurchaseController.PurchaseControllerSubcomponent.Builder>
      purchaseControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindPackStateController.PackStateControllerSubcomponent.Builder>
      packStateControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindProfileController.ProfileControllerSubcomponent.Builder>
      profileControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindTopicDetailController.TopicDetailControllerSubcomponent.Builder>
      topicDetailControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSessionController.SessionControllerSubcomponent.Builder>
      sessionControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindPartController.PartControllerSubcomponent.Builder>
      partControllerSubcomponentBuilderProvider;

  /**
   * The part controllers from here down to the word-extra controller each get a provider whose
   * subcomponent needs only ProgressHolderModule, because those controllers receive just the
   * progress holder view model.
   */
  private Provider<BuildersModule_BindWatchPartController.WatchPartControllerSubcomponent.Builder>
      watchPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSayPartController.SayPartControllerSubcomponent.Builder>
      sayPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindListenPartController.ListenPartControllerSubcomponent.Builder>
      listenPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindLearnPartController.LearnPartControllerSubcomponent.Builder>
      learnPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBreakTimePartController.BreakTimePartControllerSubcomponent.Builder>
      breakTimePartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_WatchExtraPartController.WatchExtraPartControllerSubcomponent.Builder>
      watchExtraPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindLearnExtraPartController.LearnExtraPartControllerSubcomponent.Builder>
      learnExtraPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindPracticePartController.PracticePartControllerSubcomponent.Builder>
      practicePartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindWordBankPartController.WordBankPartControllerSubcomponent.Builder>
      wordBankPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSpeakPartController.SpeakPartControllerSubcomponent.Builder>
      speakPartControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindWordExtraPartController.WordExtraPartControllerSubcomponent.Builder>
      wordExtraPartControllerSubcomponentBuilderProvider;

  /**
   * The registration, phone-number and verification builders lead to subcomponents with a second
   * module besides ProgressHolderModule, because each of those controllers also receives a feature
   * view model built from a network repository.
   */
  private Provider<BuildersModule_BindRegisterNameController.RegisterNameControllerSubcomponent.Builder>
      registerNameControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindRegisterPhoneNumberController.RegisterPhoneNumberControllerSubcomponent.Builder>
      registerPhoneNumberControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindVerifyPhoneNumberController.VerifyPhoneNumberControllerSubcomponent.Builder>
      verifyPhoneNumberControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIntroductionController.IntroductionControllerSubcomponent.Builder>
      introductionControllerSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSupportController.SupportControllerSubcomponent.Builder>
      supportControllerSubcomponentBuilderProvider;

  /**
   * Private, so instances come only from Builder.build, which has already defaulted appModule and
   * verified application. initialize then copies both values and creates the providers.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. Call application(...) on the returned builder before build();
   * otherwise build throws IllegalStateException naming the Application class.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh map on each call. Keys are controller classes and values are the builder
   * providers above. The expected size of 24 equals the number of put calls, one per controller.
   * The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
   * specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends
   * Controller>>, even though each Builder is such a factory. A controller class that is not a key
   * here cannot be injected through the dispatching injector, so a new controller needs a field, a
   * provider in initialize and a put here.
   */
  private Map<Class<? extends Controller>, Provider<AndroidInjector.Factory<? extends Controller>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Controller>,
            Provider<AndroidInjector.Factory<? extends Controller>>>newMapBuilder(24)
        .put(HomeController.class, (Provider) homeControllerSubcomponentBuilderProvider)
        .put(CertificateController.class, (Provider) certificateControllerSubcomponentBuilderProvider)
        .put(PurchaseController.class, (Provider) purchaseControllerSubcomponentBuilderProvider)
        .put(PackStateController.class, (Provider) packStateControllerSubcomponentBuilderProvider)
        .put(ProfileController.class, (Provider) profileControllerSubcomponentBuilderProvider)
        .put(TopicDetailController.class, (Provider) topicDetailControllerSubcomponentBuilderProvider)
        .put(SessionController.class, (Provider) sessionControllerSubcomponentBuilderProvider)
        .put(PartController.class, (Provider) partControllerSubcomponentBuilderProvider)
        .put(WatchPartController.class, (Provider) watchPartControllerSubcomponentBuilderProvider)
        .put(SayPartController.class, (Provider) sayPartControllerSubcomponentBuilderProvider)
        .put(ListenPartController.class, (Provider) listenPartControllerSubcomponentBuilderProvider)
        .put(LearnPartController.class, (Provider) learnPartControllerSubcomponentBuilderProvider)
        .put(
            BreakTimePartController.class,
            (Provider) breakTimePartControllerSubcomponentBuilderProvider)
        .put(
            WatchExtraPartController.class,
            (Provider) watchExtraPartControllerSubcomponentBuilderProvider)
        .put(
            LearnExtraPartController.class,
            (Provider) learnExtraPartControllerSubcomponentBuilderProvider)
        .put(
            PracticePartController.class,
            (Provider) practicePartControllerSubcomponentBuilderProvider)
        .put(
            WordBankPartController.class,
            (Provider) wordBankPartControllerSubcomponentBuilderProvider)
        .put(SpeakPartController.class, (Provider) speakPartControllerSubcomponentBuilderProvider)
        .put(
            WordExtraPartController.class,
            (Provider) wordExtraPartControllerSubcomponentBuilderProvider)
        .put(
            RegisterNameController.class,
            (Provider) registerNameControllerSubcomponentBuilderProvider)
        .put(
            RegisterPhoneNumberController.class,
            (Provider) registerPhoneNumberControllerSubcomponentBuilderProvider)
        .put(
            VerifyPhoneNumberController.class,
            (Provider) verifyPhoneNumberControllerSubcomponentBuilderProvider)
        .put(
            IntroductionController.class,
            (Provider) introductionControllerSubcomponentBuilderProvider)
        .put(SupportController.class, (Provider) supportControllerSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the map from getMapOfClassOfAndProviderOfFactoryOf in a new DispatchingAndroidInjector.
   * Both are rebuilt on every call, so each inject(Application) hands out its own injector object,
   * but all of them share the same builder provider fields.
   */
  private DispatchingAndroidInjector<Controller> getDispatchingAndroidInjectorOfController() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Asks AppModule for a ServiceCall on every call, passing the stored module and Application.
   * This class keeps no reference to the result, so whether two callers share one ServiceCall
   * depends entirely on the module method. Every repository in the subcomponents below is created
   * from one of these calls.
   */
  private ServiceCall getServiceCall() {
    return AppModule_ProvideNetworkCallFactory.proxyProvideNetworkCall(appModule, application);
  }

  /**
   * Same pattern for the database. Each DAO getter in the subcomponents calls this once, so a
   * single HomeController injection asks for the database seven times: six home DAOs plus the
   * ProgressHolderDao.
   */
  private ApplicationDatabase getApplicationDatabase() {
    return AppModule_ProvideApplicationDatabaseFactory.proxyProvideApplicationDatabase(
        appModule, application);
  }

  /**
   * Creates the 24 builder providers first and copies the module and Application from the Builder
   * last. This order is harmless: the providers read nothing when created, and appModule and
   * application are read only later, when a subcomponent calls getServiceCall or
   * getApplicationDatabase.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous inner class. Each builder it returns is itself an inner class bound to this
    // component instance, which lets the subcomponent reach getServiceCall and
    // getApplicationDatabase through DaggerAppComponent.this.
    this.homeControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindHomeController.HomeControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindHomeController.HomeControllerSubcomponent.Builder get() {
            return new HomeControllerSubcomponentBuilder();
          }
        };
    this.certificateControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindCertificateController.CertificateControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindCertificateController.CertificateControllerSubcomponent.Builder
              get() {
            return new CertificateControllerSubcomponentBuilder();
          }
        };
    this.purchaseControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindPurchaseController.PurchaseControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindPurchaseController.PurchaseControllerSubcomponent.Builder
              get() {
            return new PurchaseControllerSubcomponentBuilder();
          }
        };
    this.packStateControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindPackStateController.PackStateControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindPackStateController.PackStateControllerSubcomponent.Builder
              get() {
            return new PackStateControllerSubcomponentBuilder();
          }
        };
    this.profileControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindProfileController.ProfileControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindProfileController.ProfileControllerSubcomponent.Builder get() {
            return new ProfileControllerSubcomponentBuilder();
          }
        };
    this.topicDetailControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindTopicDetailController.TopicDetailControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindTopicDetailController.TopicDetailControllerSubcomponent.Builder
              get() {
            return new TopicDetailControllerSubcomponentBuilder();
          }
        };
    this.sessionControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSessionController.SessionControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSessionController.SessionControllerSubcomponent.Builder get() {
            return new SessionControllerSubcomponentBuilder();
          }
        };
    this.partControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindPartController.PartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindPartController.PartControllerSubcomponent.Builder get() {
            return new PartControllerSubcomponentBuilder();
          }
        };
    this.watchPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindWatchPartController.WatchPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindWatchPartController.WatchPartControllerSubcomponent.Builder
              get() {
            return new WatchPartControllerSubcomponentBuilder();
          }
        };
    this.sayPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSayPartController.SayPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSayPartController.SayPartControllerSubcomponent.Builder get() {
            return new SayPartControllerSubcomponentBuilder();
          }
        };
    this.listenPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindListenPartController.ListenPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindListenPartController.ListenPartControllerSubcomponent.Builder
              get() {
            return new ListenPartControllerSubcomponentBuilder();
          }
        };
    this.learnPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindLearnPartController.LearnPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindLearnPartController.LearnPartControllerSubcomponent.Builder
              get() {
            return new LearnPartControllerSubcomponentBuilder();
          }
        };
    // From here on the provider classes wrap their long return types over several lines. The
    // behavior is the same as above: each get() returns a new builder for the named controller.
    this.breakTimePartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindBreakTimePartController.BreakTimePartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBreakTimePartController.BreakTimePartControllerSubcomponent
                  .Builder
              get() {
            return new BreakTimePartControllerSubcomponentBuilder();
          }
        };
    this.watchExtraPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_WatchExtraPartController.WatchExtraPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_WatchExtraPartController.WatchExtraPartControllerSubcomponent
                  .Builder
              get() {
            return new WatchExtraPartControllerSubcomponentBuilder();
          }
        };
    this.learnExtraPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindLearnExtraPartController.LearnExtraPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindLearnExtraPartController.LearnExtraPartControllerSubcomponent
                  .Builder
              get() {
            return new LearnExtraPartControllerSubcomponentBuilder();
          }
        };
    this.practicePartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindPracticePartController.PracticePartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindPracticePartController.PracticePartControllerSubcomponent
                  .Builder
              get() {
            return new PracticePartControllerSubcomponentBuilder();
          }
        };
    this.wordBankPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindWordBankPartController.WordBankPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindWordBankPartController.WordBankPartControllerSubcomponent
                  .Builder
              get() {
            return new WordBankPartControllerSubcomponentBuilder();
          }
        };
    this.speakPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSpeakPartController.SpeakPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSpeakPartController.SpeakPartControllerSubcomponent.Builder
              get() {
            return new SpeakPartControllerSubcomponentBuilder();
          }
        };
    this.wordExtraPartControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindWordExtraPartController.WordExtraPartControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindWordExtraPartController.WordExtraPartControllerSubcomponent
                  .Builder
              get() {
            return new WordExtraPartControllerSubcomponentBuilder();
          }
        };
    this.registerNameControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindRegisterNameController.RegisterNameControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindRegisterNameController.RegisterNameControllerSubcomponent
                  .Builder
              get() {
            return new RegisterNameControllerSubcomponentBuilder();
          }
        };
    this.registerPhoneNumberControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindRegisterPhoneNumberController.RegisterPhoneNumberControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindRegisterPhoneNumberController.RegisterPhoneNumberControllerSubcomponent
                  .Builder
              get() {
            return new RegisterPhoneNumberControllerSubcomponentBuilder();
          }
        };
    this.verifyPhoneNumberControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindVerifyPhoneNumberController.VerifyPhoneNumberControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindVerifyPhoneNumberController.VerifyPhoneNumberControllerSubcomponent
                  .Builder
              get() {
            return new VerifyPhoneNumberControllerSubcomponentBuilder();
          }
        };
    this.introductionControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindIntroductionController.IntroductionControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindIntroductionController.IntroductionControllerSubcomponent
                  .Builder
              get() {
            return new IntroductionControllerSubcomponentBuilder();
          }
        };
    this.supportControllerSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSupportController.SupportControllerSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSupportController.SupportControllerSubcomponent.Builder get() {
            return new SupportControllerSubcomponentBuilder();
          }
        };
    // Copied after the providers. The Builder has already ensured both values are non-null, and no
    // later code in this class reassigns them.
    this.appModule = builder.appModule;
    this.application = builder.application;
  }

  /**
   * The only injection method on the root component. It delegates to injectApplication and
   * discards the returned instance.
   */
  @Override
  public void inject(Application application) {
    injectApplication(application);
  }

  /**
   * Builds a new dispatching injector, and with it a new map, and hands it to
   * Application_MembersInjector for the given instance. Calling inject again on the same
   * Application supplies a second injector built from the same providers.
   */
  private Application injectApplication(Application instance) {
    Application_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfController());
    return instance;
  }

  /**
   * Collects the Application before the component exists. The only assignment to appModule in this
   * class is the default made in build, so callers cannot supply their own AppModule through it.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private Builder() {}

    /**
     * Fills in a default AppModule first, then refuses to continue without an Application,
     * throwing IllegalStateException whose message starts with the Application class's canonical
     * name. Build does not reset the builder, so a second build on the same builder creates a
     * second component that shares the same AppModule and Application objects.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, which throws
     * NullPointerException. As a result, the IllegalStateException in build only fires when this
     * method was never called. Returns the same builder so calls can be chained.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Per-injection builder for HomeController. The dispatching injector seeds it with the
   * controller being injected and then calls build. Two modules are needed: HomeModule for the
   * home graph, and ProgressHolderModule for the progress holder view model that every controller
   * in this component receives.
   */
  private class HomeControllerSubcomponentBuilder
      extends BuildersModule_BindHomeController.HomeControllerSubcomponent.Builder {
    /**
     * Only checked for presence in build. The subcomponent created from this builder receives the
     * controller again as the argument to inject, not from this field.
     */
    private HomeController seedInstance;

    private HomeModule homeModule;

    private ProgressHolderModule progressHolderModule;

    /**
     * Stores the controller after a null check, so build can later tell whether seeding happened
     * at all.
     */
    @Override
    public void seedInstance(HomeController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Creates default modules while they are still null, then throws IllegalStateException if
     * seedInstance was never called. Because the modules are created before the check, a failing
     * build still leaves them set on the builder.
     */
    @Override
    public BuildersModule_BindHomeController.HomeControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(HomeController.class.getCanonicalName() + " must be set");
      }
      return new HomeControllerSubcomponentImpl(this);
    }
  }

  /**
   * Holds only the two modules. Every getter below builds its result anew, so each inject call
   * creates a new HomeUseCase, a new ProgressHolderUseCase and two new SchedulersFacade objects,
   * and asks the modules again for every DAO and repository.
   */
  private class HomeControllerSubcomponentImpl
      implements BuildersModule_BindHomeController.HomeControllerSubcomponent {
    private HomeModule homeModule;

    private ProgressHolderModule progressHolderModule;

    /**
     * Returned as Object, and passed to HomeController_MembersInjector.injectViewModel in that
     * form. The use case is built first, as an argument, and HomeModule then turns it and a fresh
     * SchedulersFacade into the view model.
     */
    private Object getHomeViewModel() {
      return HomeModule_ProvideHomeViewModelFactory.proxyProvideHomeViewModel(
          homeModule, getHomeUseCase(), new SchedulersFacade());
    }

    /**
     * Arguments are positional: course, level, topic, session, quote and home-part DAOs, then the
     * repository, and this order must match the HomeUseCase constructor. The six DAOs cost one
     * getApplicationDatabase call each; the repository costs one getServiceCall.
     */
    private HomeUseCase getHomeUseCase() {
      return new HomeUseCase(
          getCourseDao(),
          getLevelDao(),
          getTopicDao(),
          getSessionDao(),
          getQuoteDao(),
          getHomePartDao(),
          getHomeRepository());
    }

    /**
     * Each of the six home DAO getters has this shape: HomeModule's provide method receives the
     * ApplicationDatabase obtained from the outer component on this very call.
     */
    private CourseDao getCourseDao() {
      return HomeModule_ProvideCourseDaoFactory.proxyProvideCourseDao(
          homeModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private LevelDao getLevelDao() {
      return HomeModule_ProvideLevelDaoFactory.proxyProvideLevelDao(
          homeModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private TopicDao getTopicDao() {
      return HomeModule_ProvideTopicDaoFactory.proxyProvideTopicDao(
          homeModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    /**
     * Taken from HomeModule here. SessionControllerSubcomponentImpl gets its SessionDao from
     * SessionModule instead, so the two graphs depend on different modules for the same DAO type.
     */
    private SessionDao getSessionDao() {
      return HomeModule_ProvideSessionDaoFactory.proxyProvideSessionDao(
          homeModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private QuoteDao getQuoteDao() {
      return HomeModule_ProvideQuoteDaoFactory.proxyProvideQuoteDao(
          homeModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private HomePartDao getHomePartDao() {
      return HomeModule_ProvideHomePartDaoFactory.proxyProvideHomePartDao(
          homeModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    /**
     * The only network-backed input to HomeUseCase. HomeModule builds it from the outer
     * component's ServiceCall.
     */
    private HomeRepository getHomeRepository() {
      return HomeModule_ProvideHomeRepositoryFactory.proxyProvideHomeRepository(
          homeModule, DaggerAppComponent.this.getServiceCall());
    }

    /**
     * This chain is repeated in every subcomponent: ProgressHolderModule receives a new
     * ProgressHolderUseCase and a new SchedulersFacade. Unlike the feature view models, its return
     * type is ProgressHolderViewModel, which matches what
     * ButterKnifeController_MembersInjector.injectProgressHolderViewModel is given.
     */
    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    /**
     * Repository first and DAO second, as the ProgressHolderUseCase constructor expects. Each
     * progress holder view model therefore costs one ServiceCall request and one
     * ApplicationDatabase request.
     */
    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    /**
     * Private; the only caller is HomeControllerSubcomponentBuilder.build, which has already
     * replaced any null modules.
     */
    private HomeControllerSubcomponentImpl(HomeControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Copies the module references from the builder, so the builder and this subcomponent share
     * the same module objects.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.homeModule = builder.homeModule;
    }

    /**
     * Receives the controller the builder was seeded with, as dagger.android passes the same
     * instance to create and to inject.
     */
    @Override
    public void inject(HomeController arg0) {
      injectHomeController(arg0);
    }

    /**
     * The ButterKnifeController injector sets the progress holder view model first, and the
     * HomeController injector sets the home view model second. Counting every getter, one
     * injection makes seven database requests and two ServiceCall requests.
     */
    private HomeController injectHomeController(HomeController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      HomeController_MembersInjector.injectViewModel(instance, getHomeViewModel());
      return instance;
    }
  }

  /**
   * Same contract as the home builder, with CertificateModule in place of HomeModule: seed the
   * controller, then build, or get an IllegalStateException.
   */
  private class CertificateControllerSubcomponentBuilder
      extends BuildersModule_BindCertificateController.CertificateControllerSubcomponent.Builder {
    private CertificateController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private CertificateModule certificateModule;

    @Override
    public void seedInstance(CertificateController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Creates ProgressHolderModule, then CertificateModule, then checks the seed. The seed check
     * comes last, so missing modules never cause a failure here.
     */
    @Override
    public BuildersModule_BindCertificateController.CertificateControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (certificateModule == null) {
        this.certificateModule = new CertificateModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CertificateController.class.getCanonicalName() + " must be set");
      }
      return new CertificateControllerSubcomponentImpl(this);
    }
  }

  /**
   * Two independent chains meet here: the certificate view model, built from a use case with a
   * repository and a DAO, and the progress holder view model. They share no objects, only the
   * outer ServiceCall and database sources.
   */
  private class CertificateControllerSubcomponentImpl
      implements BuildersModule_BindCertificateController.CertificateControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private CertificateModule certificateModule;

    /**
     * Returned as Object. CertificateModule combines the use case with a fresh SchedulersFacade.
     */
    private Object getCertificateViewModel() {
      return CertificateModule_ProvideCertificateViewModelFactory
          .proxyProvideCertificateViewModel(
              certificateModule, getCertificateUseCase(), new SchedulersFacade());
    }

    /**
     * Repository before DAO, the same order ProgressHolderUseCase uses. This costs one network
     * request and one database request per use case.
     */
    private CertificateUseCase getCertificateUseCase() {
      return new CertificateUseCase(getCertificateRepository(), getCertificateDao());
    }

    private CertificateRepository getCertificateRepository() {
      return CertificateModule_ProvideCertificateRepositoryFactory
          .proxyProvideCertificateRepository(
              certificateModule, DaggerAppComponent.this.getServiceCall());
    }

    private CertificateDao getCertificateDao() {
      return CertificateModule_ProvideCertificateDaoFactory.proxyProvideCertificateDao(
          certificateModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    /**
     * Repeated in every subcomponent because these inner classes share nothing with one another
     * except the outer component's getServiceCall and getApplicationDatabase.
     */
    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private CertificateControllerSubcomponentImpl(CertificateControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Copies both modules; neither can be null here, because the builder's build filled them
     * before calling the constructor.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CertificateControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.certificateModule = builder.certificateModule;
    }

    @Override
    public void inject(CertificateController arg0) {
      injectCertificateController(arg0);
    }

    /**
     * Progress holder first, certificate view model second. Per injection this makes two
     * getServiceCall and two getApplicationDatabase requests.
     */
    private CertificateController injectCertificateController(CertificateController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      CertificateController_MembersInjector.injectViewModel(
          instance, getCertificateViewModel());
      return instance;
    }
  }

  /**
   * Builder for PurchaseController. It defaults ProgressHolderModule and PurchaseModule and
   * requires the seeded controller.
   */
  private class PurchaseControllerSubcomponentBuilder
      extends BuildersModule_BindPurchaseController.PurchaseControllerSubcomponent.Builder {
    private PurchaseController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private PurchaseModule purchaseModule;

    @Override
    public void seedInstance(PurchaseController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindPurchaseController.PurchaseControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PurchaseController.class.getCanonicalName() + " must be set");
      }
      return new PurchaseControllerSubcomponentImpl(this);
    }
  }

  /**
   * The purchase graph reads its course, level and topic DAOs through PurchaseModule, not
   * HomeModule. Changes to HomeModule's DAO providers therefore do not reach this subcomponent.
   */
  private class PurchaseControllerSubcomponentImpl
      implements BuildersModule_BindPurchaseController.PurchaseControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private PurchaseModule purchaseModule;

    /**
     * Returned as Object. PurchaseModule receives the purchase use case and a fresh
     * SchedulersFacade.
     */
    private Object getPurchaseViewModel() {
      return PurchaseModule_ProvidePurchaseViewModelFactory.proxyProvidePurchaseViewModel(
          purchaseModule, getPurchaseUseCase(), new SchedulersFacade());
    }

    /**
     * Repository first, then the course, level and topic DAOs. This costs one ServiceCall request
     * and three database requests.
     */
    private PurchaseUseCase getPurchaseUseCase() {
      return new PurchaseUseCase(
          getPurchaseRepository(), getCourseDao(), getLevelDao(), getTopicDao());
    }

    private PurchaseRepository getPurchaseRepository() {
      return PurchaseModule_ProvidePurchaseRepositoryFactory.proxyProvidePurchaseRepository(
          purchaseModule, DaggerAppComponent.this.getServiceCall());
    }

    /**
     * Course, level and topic DAOs here are each produced from a separate getApplicationDatabase
     * call passed to PurchaseModule.
     */
    private CourseDao getCourseDao() {
      return PurchaseModule_ProvideCourseDaoFactory.proxyProvideCourseDao(
          purchaseModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private LevelDao getLevelDao() {
      return PurchaseModule_ProvideLevelDaoFactory.proxyProvideLevelDao(
          purchaseModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private TopicDao getTopicDao() {
      return PurchaseModule_ProvideTopicDaoFactory.proxyProvideTopicDao(
          purchaseModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private PurchaseControllerSubcomponentImpl(PurchaseControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PurchaseControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.purchaseModule = builder.purchaseModule;
    }

    @Override
    public void inject(PurchaseController arg0) {
      injectPurchaseController(arg0);
    }

    /**
     * Per injection this makes two ServiceCall requests and four database requests: one DAO for
     * the progress holder and three for the purchase use case.
     */
    private PurchaseController injectPurchaseController(PurchaseController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      PurchaseController_MembersInjector.injectViewModel(instance, getPurchaseViewModel());
      return instance;
    }
  }

  /**
   * Builder for PackStateController. Both modules are defaulted and the seeded controller is
   * required.
   */
  private class PackStateControllerSubcomponentBuilder
      extends BuildersModule_BindPackStateController.PackStateControllerSubcomponent.Builder {
    private PackStateController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private PackStateModule packStateModule;

    @Override
    public void seedInstance(PackStateController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindPackStateController.PackStateControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (packStateModule == null) {
        this.packStateModule = new PackStateModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PackStateController.class.getCanonicalName() + " must be set");
      }
      return new PackStateControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress holder chain plus a pack-state chain that touches only the network side.
   */
  private class PackStateControllerSubcomponentImpl
      implements BuildersModule_BindPackStateController.PackStateControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private PackStateModule packStateModule;

    /**
     * Returned as Object. PackStateModule receives a use case that holds only a repository.
     */
    private Object getPackStateViewModel() {
      return PackStateModule_ProvidePackStateViewModelFactory.proxyProvidePackStateViewModel(
          packStateModule, getPackStateUseCase(), new SchedulersFacade());
    }

    /**
     * No DAO is involved: the pack-state use case is built from the repository alone, so this
     * chain makes a single ServiceCall request and no database request.
     */
    private PackStateUseCase getPackStateUseCase() {
      return new PackStateUseCase(getPackStateRepository());
    }

    private PackStateRepository getPackStateRepository() {
      return PackStateModule_ProvidePackStateRepositoryFactory.proxyProvidePackStateRepository(
          packStateModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private PackStateControllerSubcomponentImpl(PackStateControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PackStateControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.packStateModule = builder.packStateModule;
    }

    @Override
    public void inject(PackStateController arg0) {
      injectPackStateController(arg0);
    }

    /**
     * Per injection this makes two ServiceCall requests, one from each repository, and one
     * database request, from the ProgressHolderDao.
     */
    private PackStateController injectPackStateController(PackStateController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      PackStateController_MembersInjector.injectViewModel(
          instance, getPackStateViewModel());
      return instance;
    }
  }

  /**
   * Builder for ProfileController. It defaults ProgressHolderModule and ProfileModule and throws
   * IllegalStateException if no controller was seeded.
   */
  private class ProfileControllerSubcomponentBuilder
      extends BuildersModule_BindProfileController.ProfileControllerSubcomponent.Builder {
    private ProfileController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private ProfileModule profileModule;

    @Override
    public void seedInstance(ProfileController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindProfileController.ProfileControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileController.class.getCanonicalName() + " must be set");
      }
      return new ProfileControllerSubcomponentImpl(this);
    }
  }

  /**
   * The profile chain needs a repository and two DAOs, all from ProfileModule, next to the usual
   * progress holder chain.
   */
  private class ProfileControllerSubcomponentImpl
      implements BuildersModule_BindProfileController.ProfileControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProfileModule profileModule;

    /**
     * The provider produces the profile view model from the profile use case.
     */
    private Object getProfileViewModel() {
      return ProfileModule_ProvideProfileViewModelFactory.proxyProvideProfileViewModel(
          profileModule, getProfileUseCase(), new SchedulersFacade());
    }

    /**
     * Argument order is repository, WeekDayDao, ProfileDao, matching the ProfileUseCase
     * constructor. The two DAOs come from separate database requests.
     */
    private ProfileUseCase getProfileUseCase() {
      return new ProfileUseCase(getProfileRepository(), getWeekDayDao(), getProfileDao());
    }

    private ProfileRepository getProfileRepository() {
      return ProfileModule_ProvideProfileRepositoryFactory.proxyProvideProfileRepository(
          profileModule, DaggerAppComponent.this.getServiceCall());
    }

    /**
     * ProfileModule builds this DAO from the database obtained on this call; getProfileDao makes
     * its own request.
     */
    private WeekDayDao getWeekDayDao() {
      return ProfileModule_ProvideWeekDayDaoFactory.proxyProvideWeekDayDao(
          profileModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private ProfileDao getProfileDao() {
      return ProfileModule_ProvideProfileDaoFactory.proxyProvideProfileDao(
          profileModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private ProfileControllerSubcomponentImpl(ProfileControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.profileModule = builder.profileModule;
    }

    @Override
    public void inject(ProfileController arg0) {
      injectProfileController(arg0);
    }

    /**
     * Per injection this makes two ServiceCall requests and three database requests.
     */
    private ProfileController injectProfileController(ProfileController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      ProfileController_MembersInjector.injectViewModel(instance, getProfileViewModel());
      return instance;
    }
  }

  /**
   * Only ProgressHolderModule is needed, because TopicDetailController receives no feature view
   * model from this component.
   */
  private class TopicDetailControllerSubcomponentBuilder
      extends BuildersModule_BindTopicDetailController.TopicDetailControllerSubcomponent.Builder {
    private TopicDetailController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(TopicDetailController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindTopicDetailController.TopicDetailControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(TopicDetailController.class.getCanonicalName() + " must be set");
      }
      return new TopicDetailControllerSubcomponentImpl(this);
    }
  }

  /**
   * Single-module subcomponent whose only product is the progress holder view model.
   */
  private class TopicDetailControllerSubcomponentImpl
      implements BuildersModule_BindTopicDetailController.TopicDetailControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    /**
     * Private; reached only from the builder's build, after the module default and the seed check.
     */
    private TopicDetailControllerSubcomponentImpl(
        TopicDetailControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TopicDetailControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(TopicDetailController arg0) {
      injectTopicDetailController(arg0);
    }

    /**
     * Sets nothing but the progress holder field. This costs one ServiceCall request and one
     * database request per injection.
     */
    private TopicDetailController injectTopicDetailController(TopicDetailController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for SessionController. It defaults ProgressHolderModule and SessionModule before
   * checking the seed.
   */
  private class SessionControllerSubcomponentBuilder
      extends BuildersModule_BindSessionController.SessionControllerSubcomponent.Builder {
    private SessionController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private SessionModule sessionModule;

    @Override
    public void seedInstance(SessionController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindSessionController.SessionControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SessionController.class.getCanonicalName() + " must be set");
      }
      return new SessionControllerSubcomponentImpl(this);
    }
  }

  /**
   * Session chain plus progress holder chain. Both obtain their DAO and repository from the outer
   * component on every call.
   */
  private class SessionControllerSubcomponentImpl
      implements BuildersModule_BindSessionController.SessionControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private SessionModule sessionModule;

    /**
     * Returned as Object. SessionModule receives the session use case and a fresh
     * SchedulersFacade.
     */
    private Object getSessionViewModel() {
      return SessionModule_ProvideSessionViewModelFactory.proxyProvideSessionViewModel(
          sessionModule, getSessionUseCase(), new SchedulersFacade());
    }

    /**
     * Repository then SessionDao, both supplied by SessionModule from the outer ServiceCall and
     * database.
     */
    private SessionUseCase getSessionUseCase() {
      return new SessionUseCase(getSessionRepository(), getSessionDao());
    }

    private SessionRepository getSessionRepository() {
      return SessionModule_ProvideSessionRepositoryFactory.proxyProvideSessionRepository(
          sessionModule, DaggerAppComponent.this.getServiceCall());
    }

    private SessionDao getSessionDao() {
      return SessionModule_ProvideSessionDaoFactory.proxyProvideSessionDao(
          sessionModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private SessionControllerSubcomponentImpl(SessionControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SessionControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.sessionModule = builder.sessionModule;
    }

    @Override
    public void inject(SessionController arg0) {
      injectSessionController(arg0);
    }

    /**
     * Per injection this makes two ServiceCall requests and two database requests.
     */
    private SessionController injectSessionController(SessionController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      SessionController_MembersInjector.injectViewModel(instance, getSessionViewModel());
      return instance;
    }
  }

  /**
   * Builder for PartController. It defaults ProgressHolderModule and PartModule and requires the
   * seeded controller.
   */
  private class PartControllerSubcomponentBuilder
      extends BuildersModule_BindPartController.PartControllerSubcomponent.Builder {
    private PartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private PartModule partModule;

    @Override
    public void seedInstance(PartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindPartController.PartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (partModule == null) {
        this.partModule = new PartModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PartController.class.getCanonicalName() + " must be set");
      }
      return new PartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Part chain plus progress holder chain. Note that inject below asks for the progress holder
   * view model twice.
   */
  private class PartControllerSubcomponentImpl
      implements BuildersModule_BindPartController.PartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private PartModule partModule;

    /**
     * Returned as Object. PartModule combines the part use case with a fresh SchedulersFacade.
     */
    private Object getPartViewModel() {
      return PartModule_ProvidePartViewModelFactory.proxyProvidePartViewModel(
          partModule, getPartUseCase(), new SchedulersFacade());
    }

    /**
     * PartUseCase takes PartRepository first and PartDao second, one network request and one
     * database request.
     */
    private PartUseCase getPartUseCase() {
      return new PartUseCase(getPartRepository(), getPartDao());
    }

    private PartRepository getPartRepository() {
      return PartModule_ProvidePartRepositoryFactory.proxyProvidePartRepository(
          partModule, DaggerAppComponent.this.getServiceCall());
    }

    private PartDao getPartDao() {
      return PartModule_ProvidePartDaoFactory.proxyProvidePartDao(
          partModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private PartControllerSubcomponentImpl(PartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.partModule = builder.partModule;
    }

    @Override
    public void inject(PartController arg0) {
      injectPartController(arg0);
    }

    /**
     * The progress holder view model is requested twice, once for the ButterKnifeController
     * injector and once for PartController's own injector. Each call builds its own
     * ProgressHolderUseCase and SchedulersFacade, so the two values come from separate chains. One
     * injection makes three ServiceCall requests and three database requests in total.
     */
    private PartController injectPartController(PartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      PartController_MembersInjector.injectViewModel(instance, getPartViewModel());
      PartController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for WatchPartController. Only ProgressHolderModule is defaulted, then the seed is
   * required.
   */
  private class WatchPartControllerSubcomponentBuilder
      extends BuildersModule_BindWatchPartController.WatchPartControllerSubcomponent.Builder {
    private WatchPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(WatchPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindWatchPartController.WatchPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(WatchPartController.class.getCanonicalName() + " must be set");
      }
      return new WatchPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent, like the topic detail one.
   */
  private class WatchPartControllerSubcomponentImpl
      implements BuildersModule_BindWatchPartController.WatchPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private WatchPartControllerSubcomponentImpl(WatchPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WatchPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(WatchPartController arg0) {
      injectWatchPartController(arg0);
    }

    /**
     * One ServiceCall request and one database request per injection; only the progress holder
     * field is set.
     */
    private WatchPartController injectWatchPartController(WatchPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for SayPartController, with the same single-module contract as the watch part builder.
   */
  private class SayPartControllerSubcomponentBuilder
      extends BuildersModule_BindSayPartController.SayPartControllerSubcomponent.Builder {
    private SayPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(SayPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindSayPartController.SayPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SayPartController.class.getCanonicalName() + " must be set");
      }
      return new SayPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent. Its getters repeat the shared chain without any caching.
   */
  private class SayPartControllerSubcomponentImpl
      implements BuildersModule_BindSayPartController.SayPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private SayPartControllerSubcomponentImpl(SayPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SayPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(SayPartController arg0) {
      injectSayPartController(arg0);
    }

    /**
     * Sets only the progress holder view model, which costs one ServiceCall request and one
     * database request.
     */
    private SayPartController injectSayPartController(SayPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for ListenPartController. Only ProgressHolderModule is defaulted before the seed
   * check.
   */
  private class ListenPartControllerSubcomponentBuilder
      extends BuildersModule_BindListenPartController.ListenPartControllerSubcomponent.Builder {
    private ListenPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(ListenPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindListenPartController.ListenPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ListenPartController.class.getCanonicalName() + " must be set");
      }
      return new ListenPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the listen part.
   */
  private class ListenPartControllerSubcomponentImpl
      implements BuildersModule_BindListenPartController.ListenPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private ListenPartControllerSubcomponentImpl(ListenPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ListenPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(ListenPartController arg0) {
      injectListenPartController(arg0);
    }

    /**
     * A single field is set here, built from one repository and one DAO.
     */
    private ListenPartController injectListenPartController(ListenPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for LearnPartController, with the same single-module contract.
   */
  private class LearnPartControllerSubcomponentBuilder
      extends BuildersModule_BindLearnPartController.LearnPartControllerSubcomponent.Builder {
    private LearnPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(LearnPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindLearnPartController.LearnPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LearnPartController.class.getCanonicalName() + " must be set");
      }
      return new LearnPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the learn part.
   */
  private class LearnPartControllerSubcomponentImpl
      implements BuildersModule_BindLearnPartController.LearnPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private LearnPartControllerSubcomponentImpl(LearnPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LearnPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(LearnPartController arg0) {
      injectLearnPartController(arg0);
    }

    /**
     * One ServiceCall request and one database request per injection.
     */
    private LearnPartController injectLearnPartController(LearnPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for BreakTimePartController. Its module and seed handling match the other part
   * builders.
   */
  private class BreakTimePartControllerSubcomponentBuilder
      extends BuildersModule_BindBreakTimePartController.BreakTimePartControllerSubcomponent
          .Builder {
    private BreakTimePartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(BreakTimePartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindBreakTimePartController.BreakTimePartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            BreakTimePartController.class.getCanonicalName() + " must be set");
      }
      return new BreakTimePartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the break time part.
   */
  private class BreakTimePartControllerSubcomponentImpl
      implements BuildersModule_BindBreakTimePartController.BreakTimePartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private BreakTimePartControllerSubcomponentImpl(
        BreakTimePartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BreakTimePartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(BreakTimePartController arg0) {
      injectBreakTimePartController(arg0);
    }

    /**
     * Sets only the progress holder view model; every call builds its use case and
     * SchedulersFacade again.
     */
    private BreakTimePartController injectBreakTimePartController(BreakTimePartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for WatchExtraPartController. It defaults ProgressHolderModule and requires the seed.
   */
  private class WatchExtraPartControllerSubcomponentBuilder
      extends BuildersModule_WatchExtraPartController.WatchExtraPartControllerSubcomponent.Builder {
    private WatchExtraPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(WatchExtraPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_WatchExtraPartController.WatchExtraPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            WatchExtraPartController.class.getCanonicalName() + " must be set");
      }
      return new WatchExtraPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the watch extra part.
   */
  private class WatchExtraPartControllerSubcomponentImpl
      implements BuildersModule_WatchExtraPartController.WatchExtraPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private WatchExtraPartControllerSubcomponentImpl(
        WatchExtraPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WatchExtraPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(WatchExtraPartController arg0) {
      injectWatchExtraPartController(arg0);
    }

    /**
     * One ServiceCall request and one database request per injection.
     */
    private WatchExtraPartController injectWatchExtraPartController(
        WatchExtraPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for LearnExtraPartController, with the same single-module contract.
   */
  private class LearnExtraPartControllerSubcomponentBuilder
      extends BuildersModule_BindLearnExtraPartController.LearnExtraPartControllerSubcomponent
          .Builder {
    private LearnExtraPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(LearnExtraPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindLearnExtraPartController.LearnExtraPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            LearnExtraPartController.class.getCanonicalName() + " must be set");
      }
      return new LearnExtraPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the learn extra part.
   */
  private class LearnExtraPartControllerSubcomponentImpl
      implements BuildersModule_BindLearnExtraPartController.LearnExtraPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private LearnExtraPartControllerSubcomponentImpl(
        LearnExtraPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LearnExtraPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(LearnExtraPartController arg0) {
      injectLearnExtraPartController(arg0);
    }

    /**
     * Sets the progress holder field only, from a fresh use case and SchedulersFacade.
     */
    private LearnExtraPartController injectLearnExtraPartController(
        LearnExtraPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for PracticePartController. Only ProgressHolderModule is defaulted before the seed
   * check.
   */
  private class PracticePartControllerSubcomponentBuilder
      extends BuildersModule_BindPracticePartController.PracticePartControllerSubcomponent
          .Builder {
    private PracticePartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(PracticePartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindPracticePartController.PracticePartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            PracticePartController.class.getCanonicalName() + " must be set");
      }
      return new PracticePartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the practice part.
   */
  private class PracticePartControllerSubcomponentImpl
      implements BuildersModule_BindPracticePartController.PracticePartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private PracticePartControllerSubcomponentImpl(
        PracticePartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PracticePartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(PracticePartController arg0) {
      injectPracticePartController(arg0);
    }

    /**
     * One ServiceCall request and one database request per injection.
     */
    private PracticePartController injectPracticePartController(PracticePartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for WordBankPartController, with the same single-module contract.
   */
  private class WordBankPartControllerSubcomponentBuilder
      extends BuildersModule_BindWordBankPartController.WordBankPartControllerSubcomponent
          .Builder {
    private WordBankPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(WordBankPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindWordBankPartController.WordBankPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            WordBankPartController.class.getCanonicalName() + " must be set");
      }
      return new WordBankPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the word bank part.
   */
  private class WordBankPartControllerSubcomponentImpl
      implements BuildersModule_BindWordBankPartController.WordBankPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private WordBankPartControllerSubcomponentImpl(
        WordBankPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WordBankPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(WordBankPartController arg0) {
      injectWordBankPartController(arg0);
    }

    /**
     * Sets only the progress holder view model.
     */
    private WordBankPartController injectWordBankPartController(WordBankPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for SpeakPartController. It defaults ProgressHolderModule and requires the seed.
   */
  private class SpeakPartControllerSubcomponentBuilder
      extends BuildersModule_BindSpeakPartController.SpeakPartControllerSubcomponent.Builder {
    private SpeakPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(SpeakPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindSpeakPartController.SpeakPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SpeakPartController.class.getCanonicalName() + " must be set");
      }
      return new SpeakPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the speak part.
   */
  private class SpeakPartControllerSubcomponentImpl
      implements BuildersModule_BindSpeakPartController.SpeakPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private SpeakPartControllerSubcomponentImpl(SpeakPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SpeakPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(SpeakPartController arg0) {
      injectSpeakPartController(arg0);
    }

    /**
     * One ServiceCall request and one database request per injection.
     */
    private SpeakPartController injectSpeakPartController(SpeakPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for WordExtraPartController, with the same single-module contract.
   */
  private class WordExtraPartControllerSubcomponentBuilder
      extends BuildersModule_BindWordExtraPartController.WordExtraPartControllerSubcomponent
          .Builder {
    private WordExtraPartController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(WordExtraPartController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindWordExtraPartController.WordExtraPartControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            WordExtraPartController.class.getCanonicalName() + " must be set");
      }
      return new WordExtraPartControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the word extra part.
   */
  private class WordExtraPartControllerSubcomponentImpl
      implements BuildersModule_BindWordExtraPartController.WordExtraPartControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private WordExtraPartControllerSubcomponentImpl(
        WordExtraPartControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WordExtraPartControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(WordExtraPartController arg0) {
      injectWordExtraPartController(arg0);
    }

    /**
     * Sets the progress holder field only, from freshly built objects.
     */
    private WordExtraPartController injectWordExtraPartController(
        WordExtraPartController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for RegisterNameController. It defaults ProgressHolderModule and RegisterNameModule,
   * then requires the seed.
   */
  private class RegisterNameControllerSubcomponentBuilder
      extends BuildersModule_BindRegisterNameController.RegisterNameControllerSubcomponent
          .Builder {
    private RegisterNameController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private RegisterNameModule registerNameModule;

    @Override
    public void seedInstance(RegisterNameController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindRegisterNameController.RegisterNameControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (registerNameModule == null) {
        this.registerNameModule = new RegisterNameModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            RegisterNameController.class.getCanonicalName() + " must be set");
      }
      return new RegisterNameControllerSubcomponentImpl(this);
    }
  }

  /**
   * Name-registration chain, which is network-only, plus the progress holder chain.
   */
  private class RegisterNameControllerSubcomponentImpl
      implements BuildersModule_BindRegisterNameController.RegisterNameControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private RegisterNameModule registerNameModule;

    /**
     * Returned as Object. It is produced by the RegisterUserName view model factory of
     * RegisterNameModule from the use case and a fresh SchedulersFacade.
     */
    private Object getRegisterNameViewModel() {
      return RegisterNameModule_ProvideRegisterUserNameViewModelFactory
          .proxyProvideRegisterUserNameViewModel(
              registerNameModule, getRegisterNameUseCase(), new SchedulersFacade());
    }

    /**
     * The use case holds only the repository, so this chain makes no database request.
     */
    private RegisterNameUseCase getRegisterNameUseCase() {
      return new RegisterNameUseCase(getRegisterNameRepository());
    }

    private RegisterNameRepository getRegisterNameRepository() {
      return RegisterNameModule_ProvideRegisterUserNameRepositoryFactory
          .proxyProvideRegisterUserNameRepository(
              registerNameModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private RegisterNameControllerSubcomponentImpl(
        RegisterNameControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterNameControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.registerNameModule = builder.registerNameModule;
    }

    @Override
    public void inject(RegisterNameController arg0) {
      injectRegisterNameController(arg0);
    }

    /**
     * Per injection this makes two ServiceCall requests and one database request.
     */
    private RegisterNameController injectRegisterNameController(RegisterNameController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      RegisterNameController_MembersInjector.injectViewModel(instance, getRegisterNameViewModel());
      return instance;
    }
  }

  /**
   * Builder for RegisterPhoneNumberController. It defaults ProgressHolderModule and
   * RegisterPhoneNumberModule before the seed check.
   */
  private class RegisterPhoneNumberControllerSubcomponentBuilder
      extends BuildersModule_BindRegisterPhoneNumberController
          .RegisterPhoneNumberControllerSubcomponent.Builder {
    private RegisterPhoneNumberController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private RegisterPhoneNumberModule registerPhoneNumberModule;

    @Override
    public void seedInstance(RegisterPhoneNumberController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindRegisterPhoneNumberController.RegisterPhoneNumberControllerSubcomponent
        build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (registerPhoneNumberModule == null) {
        this.registerPhoneNumberModule = new RegisterPhoneNumberModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            RegisterPhoneNumberController.class.getCanonicalName() + " must be set");
      }
      return new RegisterPhoneNumberControllerSubcomponentImpl(this);
    }
  }

  /**
   * Phone-number registration chain, which is network-only, plus the progress holder chain.
   */
  private class RegisterPhoneNumberControllerSubcomponentImpl
      implements BuildersModule_BindRegisterPhoneNumberController
          .RegisterPhoneNumberControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private RegisterPhoneNumberModule registerPhoneNumberModule;

    /**
     * Returned as Object. RegisterPhoneNumberModule builds it from the use case and a fresh
     * SchedulersFacade.
     */
    private Object getRegisterPhoneNumberViewModel() {
      return RegisterPhoneNumberModule_ProvideRegisterPhoneNumberViewModelFactory
          .proxyProvideRegisterPhoneNumberViewModel(
              registerPhoneNumberModule, getRegisterPhoneNumberUseCase(), new SchedulersFacade());
    }

    /**
     * Repository-only use case, with one ServiceCall request and no database request.
     */
    private RegisterPhoneNumberUseCase getRegisterPhoneNumberUseCase() {
      return new RegisterPhoneNumberUseCase(getRegisterPhoneNumberRepository());
    }

    private RegisterPhoneNumberRepository getRegisterPhoneNumberRepository() {
      return RegisterPhoneNumberModule_ProvideRegisterPhoneNumberRepositoryFactory
          .proxyProvideRegisterPhoneNumberRepository(
              registerPhoneNumberModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private RegisterPhoneNumberControllerSubcomponentImpl(
        RegisterPhoneNumberControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterPhoneNumberControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.registerPhoneNumberModule = builder.registerPhoneNumberModule;
    }

    @Override
    public void inject(RegisterPhoneNumberController arg0) {
      injectRegisterPhoneNumberController(arg0);
    }

    /**
     * Per injection this makes two ServiceCall requests and one database request.
     */
    private RegisterPhoneNumberController injectRegisterPhoneNumberController(
        RegisterPhoneNumberController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      RegisterPhoneNumberController_MembersInjector.injectViewModel(
          instance, getRegisterPhoneNumberViewModel());
      return instance;
    }
  }

  /**
   * Builder for VerifyPhoneNumberController. It defaults ProgressHolderModule and
   * VerifyPhoneNumberModule, then requires the seed.
   */
  private class VerifyPhoneNumberControllerSubcomponentBuilder
      extends BuildersModule_BindVerifyPhoneNumberController
          .VerifyPhoneNumberControllerSubcomponent.Builder {
    private VerifyPhoneNumberController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private VerifyPhoneNumberModule verifyPhoneNumberModule;

    @Override
    public void seedInstance(VerifyPhoneNumberController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindVerifyPhoneNumberController.VerifyPhoneNumberControllerSubcomponent
        build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (verifyPhoneNumberModule == null) {
        this.verifyPhoneNumberModule = new VerifyPhoneNumberModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VerifyPhoneNumberController.class.getCanonicalName() + " must be set");
      }
      return new VerifyPhoneNumberControllerSubcomponentImpl(this);
    }
  }

  /**
   * Verification chain, which is network-only, plus the progress holder chain.
   */
  private class VerifyPhoneNumberControllerSubcomponentImpl
      implements BuildersModule_BindVerifyPhoneNumberController
          .VerifyPhoneNumberControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private VerifyPhoneNumberModule verifyPhoneNumberModule;

    /**
     * Returned as Object. VerifyPhoneNumberModule combines the use case with a fresh
     * SchedulersFacade.
     */
    private Object getVerifyPhoneNumberViewModel() {
      return VerifyPhoneNumberModule_ProvideVerifyPhoneNumberViewModelFactory
          .proxyProvideVerifyPhoneNumberViewModel(
              verifyPhoneNumberModule, getVerifyPhoneNumberUseCase(), new SchedulersFacade());
    }

    /**
     * The use case wraps only the repository built from the outer ServiceCall.
     */
    private VerifyPhoneNumberUseCase getVerifyPhoneNumberUseCase() {
      return new VerifyPhoneNumberUseCase(getVerifyPhoneNumberRepository());
    }

    private VerifyPhoneNumberRepository getVerifyPhoneNumberRepository() {
      return VerifyPhoneNumberModule_ProvideVerifyPhoneNumberRepositoryFactory
          .proxyProvideVerifyPhoneNumberRepository(
              verifyPhoneNumberModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private VerifyPhoneNumberControllerSubcomponentImpl(
        VerifyPhoneNumberControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifyPhoneNumberControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.verifyPhoneNumberModule = builder.verifyPhoneNumberModule;
    }

    @Override
    public void inject(VerifyPhoneNumberController arg0) {
      injectVerifyPhoneNumberController(arg0);
    }

    /**
     * Per injection this makes two ServiceCall requests and one database request.
     */
    private VerifyPhoneNumberController injectVerifyPhoneNumberController(
        VerifyPhoneNumberController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      VerifyPhoneNumberController_MembersInjector.injectViewModel(
          instance, getVerifyPhoneNumberViewModel());
      return instance;
    }
  }

  /**
   * Builder for IntroductionController. Only ProgressHolderModule is defaulted before the seed
   * check.
   */
  private class IntroductionControllerSubcomponentBuilder
      extends BuildersModule_BindIntroductionController.IntroductionControllerSubcomponent
          .Builder {
    private IntroductionController seedInstance;

    private ProgressHolderModule progressHolderModule;

    @Override
    public void seedInstance(IntroductionController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindIntroductionController.IntroductionControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            IntroductionController.class.getCanonicalName() + " must be set");
      }
      return new IntroductionControllerSubcomponentImpl(this);
    }
  }

  /**
   * Progress-holder-only subcomponent for the introduction controller.
   */
  private class IntroductionControllerSubcomponentImpl
      implements BuildersModule_BindIntroductionController.IntroductionControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private IntroductionControllerSubcomponentImpl(
        IntroductionControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IntroductionControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
    }

    @Override
    public void inject(IntroductionController arg0) {
      injectIntroductionController(arg0);
    }

    /**
     * One ServiceCall request and one database request per injection.
     */
    private IntroductionController injectIntroductionController(IntroductionController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }

  /**
   * Builder for SupportController. It defaults ProgressHolderModule and SupportModule and requires
   * the seeded controller.
   */
  private class SupportControllerSubcomponentBuilder
      extends BuildersModule_BindSupportController.SupportControllerSubcomponent.Builder {
    private SupportController seedInstance;

    private ProgressHolderModule progressHolderModule;

    private SupportModule supportModule;

    @Override
    public void seedInstance(SupportController instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindSupportController.SupportControllerSubcomponent build() {
      if (progressHolderModule == null) {
        this.progressHolderModule = new ProgressHolderModule();
      }
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SupportController.class.getCanonicalName() + " must be set");
      }
      return new SupportControllerSubcomponentImpl(this);
    }
  }

  /**
   * Support chain, which is network-only, plus the progress holder chain.
   */
  private class SupportControllerSubcomponentImpl
      implements BuildersModule_BindSupportController.SupportControllerSubcomponent {
    private ProgressHolderModule progressHolderModule;

    private SupportModule supportModule;

    /**
     * Unlike the other feature getters, this one is typed SupportViewModel rather than Object.
     * SupportModule builds it from the use case and a fresh SchedulersFacade.
     */
    private SupportViewModel getSupportViewModel() {
      return SupportModule_ProvideSupportViewModelFactory.proxyProvideSupportViewModel(
          supportModule, getSupportUseCase(), new SchedulersFacade());
    }

    /**
     * Repository-only use case, so the support chain makes no database request.
     */
    private SupportUseCase getSupportUseCase() {
      return new SupportUseCase(getSupportRepository());
    }

    private SupportRepository getSupportRepository() {
      return SupportModule_ProvideSupportRepositoryFactory.proxyProvideSupportRepository(
          supportModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderViewModel getProgressHolderViewModel() {
      return ProgressHolderModule_ProvideProgressHolderViewModelFactory
          .proxyProvideProgressHolderViewModel(
              progressHolderModule, getProgressHolderUseCase(), new SchedulersFacade());
    }

    private ProgressHolderUseCase getProgressHolderUseCase() {
      return new ProgressHolderUseCase(getProgressHolderRepository(), getProgressHolderDao());
    }

    private ProgressHolderRepository getProgressHolderRepository() {
      return ProgressHolderModule_ProvideProgressHolderRepositoryFactory
          .proxyProvideProgressHolderRepository(
              progressHolderModule, DaggerAppComponent.this.getServiceCall());
    }

    private ProgressHolderDao getProgressHolderDao() {
      return ProgressHolderModule_ProvideProgressHolderDaoFactory.proxyProvideProgressHolderDao(
          progressHolderModule, DaggerAppComponent.this.getApplicationDatabase());
    }

    private SupportControllerSubcomponentImpl(SupportControllerSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SupportControllerSubcomponentBuilder builder) {
      this.progressHolderModule = builder.progressHolderModule;
      this.supportModule = builder.supportModule;
    }

    @Override
    public void inject(SupportController arg0) {
      injectSupportController(arg0);
    }

    /**
     * As in the PartController injection, the progress holder view model is requested twice, for
     * the ButterKnifeController injector and for SupportController's own injector, each time from
     * a separate chain. One injection makes three ServiceCall requests and two database requests.
     */
    private SupportController injectSupportController(SupportController instance) {
      ButterKnifeController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      SupportController_MembersInjector.injectViewModel(instance, getSupportViewModel());
      SupportController_MembersInjector.injectProgressHolderViewModel(
          instance, getProgressHolderViewModel());
      return instance;
    }
  }
}
