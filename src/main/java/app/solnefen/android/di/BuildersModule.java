/*
 * Lists the Conductor controller types that take part in Dagger injection, one abstract method per
 * controller, 24 in all. For many of these types, a module in this package named BuildersModule_
 * plus the method name declares that controller's own subcomponent. Each of those subcomponents
 * installs ProgressHolderModule, and some also install a feature module. AppComponent installs
 * this module alongside AppModule, which provides the Application context, the service call and
 * the database.
 */
package app.solnefen.android.di;

import app.solnefen.android.breaktime.BreakTimePartController;
import app.solnefen.android.certificate.CertificateController;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.introduction.IntroductionController;
import app.solnefen.android.learn.LearnPartController;
import app.solnefen.android.learnextra.LearnExtraPartController;
import app.solnefen.android.listen.ListenPartController;
import app.solnefen.android.packstate.PackStateController;
import app.solnefen.android.part.PartController;
import app.solnefen.android.practicepart.PracticePartController;
import app.solnefen.android.profile.ProfileController;
import app.solnefen.android.purchase.PurchaseController;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberController;
import app.solnefen.android.registerusername.RegisterNameController;
import app.solnefen.android.saypart.SayPartController;
import app.solnefen.android.session.SessionController;
import app.solnefen.android.speakpart.SpeakPartController;
import app.solnefen.android.support.SupportController;
import app.solnefen.android.topicdetails.TopicDetailController;
import app.solnefen.android.verifyphonenumber.VerifyPhoneNumberController;
import app.solnefen.android.watchextra.WatchExtraPartController;
import app.solnefen.android.watchpart.WatchPartController;
import app.solnefen.android.wordbankpart.WordBankPartController;
import app.solnefen.android.wordextrapart.WordExtraPartController;

@dagger.Module
public abstract class BuildersModule {

  abstract IntroductionController bindIntroductionController();

  abstract RegisterPhoneNumberController bindRegisterPhoneNumberController();

  abstract VerifyPhoneNumberController bindVerifyPhoneNumberController();

  abstract RegisterNameController bindRegisterNameController();

  /**
   * In BuildersModule_BindHomeController, HomeController's subcomponent adds HomeModule next to
   * ProgressHolderModule.
   */
  abstract HomeController bindHomeController();

  abstract ProfileController bindProfileController();

  abstract CertificateController bindCertificateController();

  abstract TopicDetailController bindTopicDetailController();

  abstract SupportController bindSupportController();

  /**
   * PartController's subcomponent pairs PartModule with ProgressHolderModule, whereas the
   * PracticePart, LearnPart, LearnExtraPart, ListenPart and BreakTimePart subcomponents install
   * ProgressHolderModule alone.
   */
  abstract PartController bindPartController();

  abstract PracticePartController bindPracticePartController();

  abstract WatchPartController bindWatchPartController();

  abstract WatchExtraPartController watchExtraPartController();

  abstract LearnPartController bindLearnPartController();

  abstract LearnExtraPartController bindLearnExtraPartController();

  abstract SpeakPartController bindSpeakPartController();

  abstract SayPartController bindSayPartController();

  abstract ListenPartController bindListenPartController();

  abstract WordBankPartController bindWordBankPartController();

  abstract WordExtraPartController bindWordExtraPartController();

  abstract BreakTimePartController bindBreakTimePartController();

  abstract SessionController bindSessionController();

  /**
   * PurchaseController and PackStateController each get a feature module, PurchaseModule or
   * PackStateModule, in addition to ProgressHolderModule.
   */
  abstract PurchaseController bindPurchaseController();

  abstract PackStateController bindPackStateController();
}
