package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.ActivityContextFactory;
import app.ui.base.ActivityFragmentManagerFactory;
import app.ui.base.ActivityProviders;
import app.ui.base.MvpActivityMembersInjector;
import app.ui.base.MvpDialogMembersInjector;
import app.ui.base.ActivitySubcomponent;
import app.ui.base.ServiceSubcomponent;
import app.ui.base.FragmentChildManagerProvider;
import app.ui.base.FragmentManagerFactory;
import app.ui.base.ViewSubcomponent;
import app.ui.base.FragmentSubcomponent;
import app.ui.base.MvpChildFragmentMembersInjector;
import app.ui.base.ChildFragmentManagerFactory;
import app.ui.base.ChildFragmentManagerProvider;
import app.ui.base.ReceiverSubcomponent;
import app.ui.base.ProviderSubcomponent;

import bluetooth.BluetoothHelper;

import bluetoothprinter.PrinterDiscovery;
import bluetoothprinter.PrinterScanUseCase;

import com.bixolon.mpos.MPosControllerPrinter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torranix.wastelogicsprinterapp.App;
import com.torranix.wastelogicsprinterapp.gcm.PushService;
import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity;
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity;

import company.info.CompanyInfoFragment;
import companyinfo.CompanyInfoFragmentInjector;
import companyinfo.CompanyInfoInteractor;
import company.info.CompanyInfoPresenter;

import companyusecase.CompanyInfoLocalUseCase;
import company.GetCompanyInfoRemoteUseCase;
import company.StoreCompanyInfoUseCase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import data.CompanyInfoRepositoryFactory;
import data.CompanyInfoRepositoryImpl;
import data.OrderRepositoryFactory;
import app.data.repository.OrderRepositoryImpl;
import data.PhotoRepositoryFactory;
import app.data.repository.PhotoRepositoryImpl;
import data.PhotoRequestRepositoryFactory;
import app.data.repository.PhotoRequestRepositoryImpl;
import data.PrinterRepositoryFactory;
import app.data.repository.PrinterRepositoryImpl;
import data.PushTokenRepositoryFactory;
import data.PushTokenRepositoryImpl;
import data.SearchAndSortRepositoryFactory;
import data.SearchAndSortRepositoryImpl;
import data.TicketRepositoryFactory;
import data.TicketRepositoryImpl;
import data.UserRepositoryFactory;
import app.data.repository.UserRepositoryImpl;

import database.BoxStoreModule;
import database.DataModule;

import dialog.DialogFragment;
import dialog.DialogFragmentInjector;
import dialog.DialogHelper;

import events.InfoPanelEvent;
import events.LogoutEvent;
import events.OrdersChangedEvent;
import events.PrintTicketEvent;
import events.PrinterEvent;
import events.RefreshEvent;
import events.ResumeEvent;
import events.SearchQueryEvent;
import events.SearchQueryResetEvent;
import events.SessionExpiredEvent;
import events.TicketUploadedEvent;

import app.ticket.fetch.RemoteTicketFetcher;
import app.ticket.fetch.TicketFetcher;
import fetch.TicketLocalFetcher;


import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import login.LoginInteractor;
import login.LoginPresenter;

import main.MainActivityInjector;
import main.MainInteractor;
import main.MainInteractorFactory;
import main.MainInteractorInjector;
import main.MainPresenter;

import mainmodule.ActivityHolderModule;
import mainmodule.FirebaseAnalyticsModule;
import mainmodule.MainActivityModule;

import app.mapper.AicComplianceDataMapper;
import mapper.AicComplianceDataMapperFactory;
import app.mapper.AicComplianceGradeMapper;
import mapper.AicComplianceGradeMapperFactory;
import app.mapper.CompanyInfoMapper;
import mapper.CompanyInfoMapperFactory;
import app.mapper.ComplianceIssueMapper;
import mapper.ComplianceIssueMapperFactory;
import app.mapper.ExportDetailsMapper;
import mapper.ExportDetailsMapperFactory;
import app.mapper.GradeMapper;
import mapper.GradeMapperFactory;
import app.mapper.OrderMapper;
import mapper.OrderMapperFactory;
import mapper.PhotoMapperFactory;
import mapper.PhotoRequestMapperFactory;
import mapper.PrinterMapperFactory;
import mapper.PushTokenMapperFactory;
import mapper.SearchAndSortMapperFactory;
import app.mapper.TicketMapper;
import mapper.TicketMapperFactory;
import mapper.UserMapperFactory;

import app.util.Navigator;

import app.printing.ConnectPrinterUseCase;
import app.printing.PrintTicketUseCase;

import network.Api;
import network.ApiModule;
import network.ConverterModule;
import network.NetworkModule;
import network.OkHttpModule;
import network.ServiceInterceptor;
import network.ServiceInterceptorModule;
import network.SessionExpiredSubjectModule;

import orderlist.ListFragment;
import orderlist.ListFragmentInjector;
import orderlist.ListPresenter;
import orderlist.ListPresenterFactory;
import orderlist.ListPresenterInjector;

import orderusecase.ClearOrdersUseCase;
import usecase.GetOrderUseCase;
import usecase.GetOrderWithCompanyUseCase;
import usecase.GetOrdersUseCase;
import usecase.GetSearchAndSortUseCase;
import orderusecase.ListOrdersUseCase;
import orderusecase.MergeOrdersUseCase;
import usecase.OrderListUseCase;
import usecase.RefreshOrdersUseCase;
import usecase.SaveSearchAndSortUseCase;

import photorequest.DeletePhotoRequestUseCase;
import photorequest.GetPhotoRequestUseCase;
import photorequest.SavePhotoRequestUseCase;

import app.usecase.CleanOrphanPhotosUseCase;
import app.usecase.DeletePhotoUseCase;
import app.usecase.GetPhotosUseCase;
import app.usecase.SaveTextToFileUseCase;
import app.usecase.SyncPhotosUseCase;
import app.usecase.UpdatePhotoUseCase;
import app.usecase.UploadPhotoUseCase;

import prefs.PreferencesModule;
import app.prefs.PreferencesProvider;

import app.printer.PrinterFragment;
import printer.PrinterFragmentInjector;
import app.printer.PrinterInteractor;
import printer.PrinterPresenter;

import printers.GetPrinterUseCase;
import printers.SavePrinterUseCase;

import printing.ConnectAndPrintUseCase;
import printing.ConvertTicketIntoPrintDataUseCase;
import printing.PrintTemplate;
import printing.PrinterConnectUseCase;

import push.PushMessageHandler;
import push.PushServiceInjector;
import push.PushServiceSubcomponent;

import pushtoken.GetPushTokenUseCase;
import pushtoken.StorePushTokenUseCase;
import pushtoken.RemovePushTokenUseCase;
import pushtoken.SendPushTokenUseCase;

import repository.CompanyInfoRepository;
import repository.OrderRepository;
import repository.PhotoRepository;
import repository.PhotoRequestRepository;
import repository.PrinterRepository;
import repository.PushTokenRepository;
import repository.SearchAndSortRepository;
import repository.TicketRepository;
import repository.UserRepository;

import resources.ResourceHelper;

import settings.SyncSettingsUseCase;

import app.sort.SortFragment;
import sort.SortFragmentInjector;
import app.sort.SortInteractor;
import app.sort.SortPresenter;

import app.events.EventSubjects;
import subjects.InfoPanelSubjectModule;
import subjects.LogoutSubjectModule;
import subjects.OrdersChangedSubjectModule;
import subjects.PrintTicketSubjectModule;
import subjects.PrinterSubjectModule;
import subjects.RefreshSubjectModule;
import subjects.ResumeSubjectModule;
import subjects.SearchQueryResetSubjectModule;
import subjects.SearchQuerySubjectModule;
import subjects.TicketUploadedSubjectModule;

import app.ticket.TicketFragment;
import ticket.TicketFragmentInjector;
import ticket.TicketInteractor;
import app.ticket.TicketPresenter;
import ticket.TicketPresenterFactory;
import ticket.TicketPresenterInjector;

import welreren.CreateSignatureFileUseCase;
import welreren.CreateTicketPdfUseCase;
import welreren.DownloadSignatureUseCase;
import welreren.GetTicketUseCase;
import welreren.OrderSyncUseCase;
import welreren.SaveTicketUseCase;
import ticketusecase.UploadTicketUseCase;

import account.AuthenticateUserUseCase;
import userusecase.GetUserUseCase;
import account.StoreUserUseCase;
import userusecase.UserSessionUseCase;

public final class DaggerAppComponent implements AppComponent {
    private Provider<CompanyInfoRepository> companyInfoRepository;
    private Provider<ResourceHelper> resourceHelper;
    private Provider<AicComplianceDataMapper> aicComplianceDataMapper;
    private Provider<OrderMapper> orderMapper;
    private Provider<TicketMapper> ticketMapper;
    private Provider<TicketRepositoryImpl> ticketRepositoryImpl;
    private Provider<TicketRepository> ticketRepository;
    private Provider<OrderRepositoryImpl> orderRepositoryImpl;
    private Provider<OrderRepository> orderRepository;
    private Provider<PhotoRepositoryImpl> photoRepositoryImpl;
    private Provider<PhotoRepository> photoRepository;
    private Provider<PrinterRepositoryImpl> printerRepositoryImpl;
    private Provider<PrinterRepository> printerRepository;
    private Provider<BluetoothHelper> bluetoothHelper;
    private Provider<PhotoRequestRepositoryImpl> photoRequestRepositoryImpl;
    private Provider<PhotoRequestRepository> photoRequestRepository;
    private Provider<SearchAndSortRepositoryImpl> searchAndSortRepositoryImpl;
    private Provider<SearchAndSortRepository> searchAndSortRepository;
    private Provider<PublishSubject<OrdersChangedEvent>> ordersChangedSubject;
    private Provider<PublishSubject<PrintTicketEvent>> printTicketSubject;
    private Provider<PublishSubject<TicketUploadedEvent>> ticketUploadedSubject;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentBuilder;
    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentBuilder;
    private Provider<PushServiceSubcomponent.Builder> pushServiceSubcomponentBuilder;
    private Provider<App> appProvider;
    private Provider<Application> application;
    private Provider<BoxStore> boxStore;
    private Provider<MPosControllerPrinter> mPosControllerPrinter;
    private Provider<PublishSubject<PrinterEvent>> printerSubject;
    private Provider<PublishSubject<LogoutEvent>> logoutSubject;
    private Provider<PublishSubject<InfoPanelEvent>> infoPanelSubject;
    private Provider<PublishSubject<RefreshEvent>> refreshSubject;
    private Provider<PublishSubject<SearchQueryEvent>> searchQuerySubject;
    private Provider<PublishSubject<SearchQueryResetEvent>> searchQueryResetSubject;
    private Provider<PublishSubject<ResumeEvent>> resumeSubject;
    private Provider<UserRepositoryImpl> userRepositoryImpl;
    private Provider<UserRepository> userRepository;
    private Provider<PublishSubject<SessionExpiredEvent>> sessionExpiredSubject;
    private Provider<ServiceInterceptor> serviceInterceptor;
    private Provider<Converter.Factory> converterFactory;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Api> api;
    private Provider<PushTokenRepositoryImpl> pushTokenRepositoryImpl;
    private Provider<PushTokenRepository> pushTokenRepository;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<CompanyInfoRepositoryImpl> companyInfoRepositoryImpl;
    private final App app;

    private void initialize(PreferencesProvider preferencesProvider, DataModule dataModule, NetworkModule networkModule,
            EventSubjects eventSubjects, App app) {
        this.mainActivitySubcomponentBuilder = new Provider<MainActivitySubcomponent.Factory>() {
            @Override
            public MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentBuilderImpl();
            }
        };
        this.loginActivitySubcomponentBuilder = new Provider<LoginActivitySubcomponent.Factory>() {
            @Override
            public LoginActivitySubcomponent.Factory get() {
                return new LoginActivitySubcomponentBuilderImpl();
            }
        };
        this.pushServiceSubcomponentBuilder = new Provider<PushServiceSubcomponent.Builder>() {
            @Override
            public PushServiceSubcomponent.Builder get() {
                return new PushServiceSubcomponentBuilderImpl();
            }
        };
        // Application-wide providers are wrapped in DoubleCheck so each instance is created only once.
        this.boxStore = DoubleCheck.provider(BoxStoreModule.provide(dataModule,
                this.application = DoubleCheck.provider((Provider) (this.appProvider = InstanceFactory.create(app)))));
        this.mPosControllerPrinter = DoubleCheck.provider(PrinterControllerFactory.getInstance());
        this.printerSubject = DoubleCheck.provider(PrinterSubjectModule.provide(eventSubjects));
        this.logoutSubject = DoubleCheck.provider(LogoutSubjectModule.provide(eventSubjects));
        this.infoPanelSubject = DoubleCheck.provider(InfoPanelSubjectModule.provide(eventSubjects));
        this.refreshSubject = DoubleCheck.provider(RefreshSubjectModule.provide(eventSubjects));
        this.searchQuerySubject = DoubleCheck.provider(SearchQuerySubjectModule.provide(eventSubjects));
        this.searchQueryResetSubject = DoubleCheck.provider(SearchQueryResetSubjectModule.provide(eventSubjects));
        this.resumeSubject = DoubleCheck.provider(ResumeSubjectModule.provide(eventSubjects));
        this.userRepository = DoubleCheck.provider((Provider) (this.userRepositoryImpl = UserRepositoryFactory.provide(this.boxStore,
                UserMapperFactory.provide())));
        this.serviceInterceptor = DoubleCheck.provider(ServiceInterceptorModule.provide(networkModule,
                this.sessionExpiredSubject = DoubleCheck.provider(SessionExpiredSubjectModule.provide(networkModule))));
        this.converterFactory = DoubleCheck.provider(ConverterModule.provide(networkModule));
        Provider okHttpClientProvider = this.okHttpClient = DoubleCheck.provider(OkHttpModule.provide(networkModule, this.application));
        this.api = DoubleCheck.provider(ApiModule.provide(networkModule, this.serviceInterceptor, this.converterFactory, okHttpClientProvider));
        this.pushTokenRepository = DoubleCheck.provider((Provider) (this.pushTokenRepositoryImpl = PushTokenRepositoryFactory.provide(this.boxStore,
                PushTokenMapperFactory.provide())));
        this.sharedPreferences = DoubleCheck.provider(PreferencesModule.provide(preferencesProvider, this.application));
        this.companyInfoRepository = DoubleCheck.provider((Provider) (this.companyInfoRepositoryImpl = CompanyInfoRepositoryFactory.provide(this.boxStore,
                CompanyInfoMapperFactory.provide())));
        this.resourceHelper = DoubleCheck.provider(ApplicationServiceFactory.create(this.application));
        this.aicComplianceDataMapper = AicComplianceDataMapperFactory.provide(AicComplianceGradeMapperFactory.provide());
        TicketMapperFactory ticketMapperFactory = (TicketMapperFactory) (this.ticketMapper = TicketMapperFactory.provide(
                this.orderMapper = OrderMapperFactory.provide(CompanyInfoMapperFactory.provide(), ComplianceIssueMapperFactory.provide(),
                        ExportDetailsMapperFactory.provide(), GradeMapperFactory.provide(), this.aicComplianceDataMapper)));
        this.ticketRepository = DoubleCheck.provider((Provider) (this.ticketRepositoryImpl = TicketRepositoryFactory.provide(this.boxStore,
                ticketMapperFactory, this.orderMapper)));
        this.orderRepository = DoubleCheck.provider((Provider) (this.orderRepositoryImpl = OrderRepositoryFactory.provide(this.boxStore,
                this.orderMapper, GradeMapperFactory.provide(), ExportDetailsMapperFactory.provide(), ComplianceIssueMapperFactory.provide(),
                this.aicComplianceDataMapper, AicComplianceGradeMapperFactory.provide())));
        this.photoRepository = DoubleCheck.provider((Provider) (this.photoRepositoryImpl = PhotoRepositoryFactory.provide(this.boxStore,
                PhotoMapperFactory.provide())));
        this.printerRepository = DoubleCheck.provider((Provider) (this.printerRepositoryImpl = PrinterRepositoryFactory.provide(this.boxStore,
                PrinterMapperFactory.provide())));
        this.bluetoothHelper = DoubleCheck.provider(BluetoothModule.provide(this.application));
        this.photoRequestRepository = DoubleCheck.provider((Provider) (this.photoRequestRepositoryImpl = PhotoRequestRepositoryFactory.provide(
                this.boxStore, PhotoRequestMapperFactory.provide())));
        this.searchAndSortRepository = DoubleCheck.provider((Provider) (this.searchAndSortRepositoryImpl = SearchAndSortRepositoryFactory.provide(
                this.boxStore, SearchAndSortMapperFactory.provide())));
        this.ordersChangedSubject = DoubleCheck.provider(OrdersChangedSubjectModule.provide(eventSubjects));
        this.printTicketSubject = DoubleCheck.provider(PrintTicketSubjectModule.provide(eventSubjects));
        this.ticketUploadedSubject = DoubleCheck.provider(TicketUploadedSubjectModule.provide(eventSubjects));
    }

    private App injectApp(App app) {
        app.androidInjector = this.dispatchingActivityInjector();
        AppFieldInjector.setBoxStore(app, this.boxStore.get());
        AppFieldInjector.setPrinter(app, this.mPosControllerPrinter.get());
        return app;
    }

    private DaggerAppComponent(PreferencesProvider preferencesProvider, DataModule dataModule, NetworkModule networkModule, EventSubjects eventSubjects,
                               App app) {
        this.app = app;
        initialize(preferencesProvider, dataModule, networkModule, eventSubjects, app);
    }

    public static AppComponent.Builder builder() {
        return new AppComponentBuilderImpl();
    }

    private AicComplianceDataMapper createAicComplianceDataMapper() {
        return new AicComplianceDataMapper(new AicComplianceGradeMapper());
    }

    private DispatchingAndroidInjector<Object> dispatchingActivityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(this.activityInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
                .put(MainActivity.class, (Provider) this.mainActivitySubcomponentBuilder)
                .put(LoginActivity.class, (Provider) this.loginActivitySubcomponentBuilder)
                .put(PushService.class, (Provider) this.pushServiceSubcomponentBuilder).build();
    }

    private OrderMapper provideOrderMapper() {
        return new OrderMapper(new CompanyInfoMapper(), new ComplianceIssueMapper(), new ExportDetailsMapper(), new GradeMapper(),
                this.createAicComplianceDataMapper());
    }

    @Override
    public void inject(App app) {
        this.injectApp(app);
    }

    private static final class AppComponentBuilderImpl extends AppComponent.Builder {
        private App app;

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.app, App.class);
            return new DaggerAppComponent(new PreferencesProvider(), new DataModule(), new NetworkModule(), new EventSubjects(), this.app);
        }

        @Override
        public void seedInstance(App app) {
            this.app = Preconditions.checkNotNull(app);
        }
    }

    private final class PushServiceSubcomponentImpl implements PushServiceSubcomponent {
        private PushService injectPushService(PushService service) {
            PushServiceInjector.injectApp(service, DaggerAppComponent.this.app);
            PushServiceInjector.injectRemotePrintAndUploadSubject(service, DaggerAppComponent.this.infoPanelSubject.get());
            PushServiceInjector.injectRemoteUpdateOrderSubject(service, DaggerAppComponent.this.searchQuerySubject.get());
            PushServiceInjector.injectInteractor(service, this.pushmessagehandler());
            return service;
        }

        private PushServiceSubcomponentImpl(PushService service) {
        }

        private PushMessageHandler pushmessagehandler() {
            return new PushMessageHandler(this.pushNotifier());
        }

        private StorePushTokenUseCase pushNotifier() {
            return new StorePushTokenUseCase(DaggerAppComponent.this.pushTokenRepository.get());
        }

        @Override
        public void inject(PushService service) {
            this.injectPushService(service);
        }
    }

    private final class PushServiceSubcomponentBuilderImpl implements PushServiceSubcomponent.Builder {
        @Override
        public PushServiceSubcomponent create(PushService service) {
            Preconditions.checkNotNull(service);
            return new PushServiceSubcomponentImpl(service);
        }
    }

    private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
        private Provider<LoginActivity> activity;
        private Provider<AppCompatActivity> appCompatActivity;
        private Provider<FragmentManager> fragmentManager;
        private Provider<ServiceSubcomponent.Builder> dialogFragmentBuilder;
        private Provider<ActivitySubcomponent.Builder> companyInfoFragmentBuilder;
        private Provider<ProviderSubcomponent.Builder> ticketFragmentBuilder;
        private Provider<ViewSubcomponent.Builder> listFragmentBuilder;
        private Provider<FragmentSubcomponent.Builder> printerFragmentBuilder;
        private Provider<ReceiverSubcomponent.Builder> sortFragmentBuilder;
        private Provider<Context> context;

        private void initialize(ActivityProviders activityProviders, LoginActivity activity) {
            this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityProviders,
                    this.appCompatActivity = DoubleCheck.provider((Provider) (this.activity = InstanceFactory.create(activity)))));
            this.dialogFragmentBuilder = new Provider<ServiceSubcomponent.Builder>() {
                @Override
                public ServiceSubcomponent.Builder get() {
                    return new DialogFragmentSubcomponentBuilderImpl();
                }
            };
            this.companyInfoFragmentBuilder = new Provider<ActivitySubcomponent.Builder>() {
                @Override
                public ActivitySubcomponent.Builder get() {
                    return new CompanyInfoFragmentSubcomponentBuilderImpl();
                }
            };
            this.ticketFragmentBuilder = new Provider<ProviderSubcomponent.Builder>() {
                @Override
                public ProviderSubcomponent.Builder get() {
                    return new TicketFragmentSubcomponentBuilderImpl();
                }
            };
            this.listFragmentBuilder = new Provider<ViewSubcomponent.Builder>() {
                @Override
                public ViewSubcomponent.Builder get() {
                    return new ListFragmentSubcomponentBuilderImpl();
                }
            };
            this.printerFragmentBuilder = new Provider<FragmentSubcomponent.Builder>() {
                @Override
                public FragmentSubcomponent.Builder get() {
                    return new PrinterFragmentSubcomponentBuilderImpl();
                }
            };
            this.sortFragmentBuilder = new Provider<ReceiverSubcomponent.Builder>() {
                @Override
                public ReceiverSubcomponent.Builder get() {
                    return new SortFragmentSubcomponentBuilderImpl();
                }
            };
            this.context = DoubleCheck.provider(ActivityContextFactory.create(activityProviders, this.appCompatActivity));
        }

        private LoginActivity injectLoginActivity(LoginActivity activity) {
            MvpActivityMembersInjector.injectFragmentManager(activity, this.fragmentManager.get());
            MvpActivityMembersInjector.injectFragmentInjector(activity, this.fragmentInjector());
            activity.presenter = this.loginPresenter();
            LoginActivityInjector.injectLoginHelper(activity, this.createMessageHelper());
            return activity;
        }

        private LoginActivitySubcomponentImpl(ActivityProviders activityProviders, LoginActivity activity) {
            this.initialize(activityProviders, activity);
        }

        private AuthenticateUserUseCase createAuthenticateUserUseCase() {
            return new AuthenticateUserUseCase(DaggerAppComponent.this.api.get());
        }

        private CleanOrphanPhotosUseCase createCleanOrphanPhotosUseCase() {
            return new CleanOrphanPhotosUseCase(DaggerAppComponent.this.photoRepository.get(), DaggerAppComponent.this.application.get());
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(this.fragmentInjectorMap(), Collections.emptyMap());
        }

        private GetCompanyInfoRemoteUseCase createCompanyInfoRemoteUseCase() {
            return new GetCompanyInfoRemoteUseCase(DaggerAppComponent.this.api.get());
        }

        private GetPrinterUseCase createGetPrinterUseCase() {
            return new GetPrinterUseCase(DaggerAppComponent.this.printerRepository.get());
        }

        private LoginInteractor createLoginInteractor() {
            return new LoginInteractor(this.createAuthenticateUserUseCase(), this.createStoreUserUseCase(), this.createCompanyInfoRemoteUseCase(),
                    this.createStoreCompanyInfoUseCase(), this.createCleanOrphanPhotosUseCase(), DaggerAppComponent.this.serviceInterceptor.get(),
                    this.createGetPrinterUseCase(), this.createPushNotifier());
        }

        private LoginPresenter loginPresenter() {
            return new LoginPresenter(this.createLoginInteractor(), DaggerAppComponent.this.sharedPreferences.get());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilder)
                    .put(PushService.class, (Provider) DaggerAppComponent.this.pushServiceSubcomponentBuilder)
                    .put(DialogFragment.class, (Provider) this.dialogFragmentBuilder)
                    .put(CompanyInfoFragment.class, (Provider) this.companyInfoFragmentBuilder)
                    .put(TicketFragment.class, (Provider) this.ticketFragmentBuilder)
                    .put(ListFragment.class, (Provider) this.listFragmentBuilder)
                    .put(PrinterFragment.class, (Provider) this.printerFragmentBuilder)
                    .put(SortFragment.class, (Provider) this.sortFragmentBuilder).build();
        }

        private Navigator createMessageHelper() {
            return new Navigator(this.context.get(), DaggerAppComponent.this.resourceHelper.get());
        }

        private StoreCompanyInfoUseCase createStoreCompanyInfoUseCase() {
            return new StoreCompanyInfoUseCase(DaggerAppComponent.this.companyInfoRepository.get());
        }

        private StorePushTokenUseCase createPushNotifier() {
            return new StorePushTokenUseCase(DaggerAppComponent.this.pushTokenRepository.get());
        }

        private StoreUserUseCase createStoreUserUseCase() {
            return new StoreUserUseCase(DaggerAppComponent.this.userRepository.get());
        }

        @Override
        public void inject(LoginActivity activity) {
            this.injectLoginActivity(activity);
        }

        private final class SortFragmentSubcomponentImpl implements ReceiverSubcomponent {
            private Provider<SortFragment> sortFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.fragmentManager = DoubleCheck.provider(ChildFragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.sortFragment = InstanceFactory.create(sortFragment)))));
            }

            private SortFragment injectSortFragment(SortFragment instance) {
                MvpChildFragmentMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpChildFragmentMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                SortFragmentInjector.injectPresenter(instance, this.createSortPresenter());
                return instance;
            }

            private SortFragmentSubcomponentImpl(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.initialize(module, sortFragment);
            }

            private GetSearchAndSortUseCase createGetSearchAndSortUseCase() {
                return new GetSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
            }

            private RefreshOrdersUseCase createRefreshOrdersUseCase() {
                return new RefreshOrdersUseCase(DaggerAppComponent.this.orderRepository.get());
            }

            private SaveSearchAndSortUseCase createSaveSearchAndSortUseCase() {
                return new SaveSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
            }

            private SortInteractor createSortInteractor() {
                return new SortInteractor(this.createSaveSearchAndSortUseCase(), this.createGetSearchAndSortUseCase(),
                        this.createRefreshOrdersUseCase());
            }

            private SortPresenter createSortPresenter() {
                return new SortPresenter(this.createSortInteractor());
            }

            @Override
            public void inject(SortFragment instance) {
                this.injectSortFragment(instance);
            }
        }

        private final class SortFragmentSubcomponentBuilderImpl implements ReceiverSubcomponent.Builder {
            @Override
            public ReceiverSubcomponent create(SortFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SortFragmentSubcomponentImpl(new ChildFragmentManagerProvider(), instance);
            }
        }

        private final class PrinterFragmentSubcomponentImpl implements FragmentSubcomponent {
            private Provider<PrinterFragment> printerFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.printerFragment = InstanceFactory.create(printerFragment)))));
            }

            private PrinterFragment injectPrinterFragment(PrinterFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                PrinterFragmentInjector.injectPresenter(instance, this.createPrinterPresenter());
                return instance;
            }

            private PrinterFragmentSubcomponentImpl(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.initialize(module, printerFragment);
            }

            private PrinterInteractor createPrinterInteractor() {
                return new PrinterInteractor(LoginActivitySubcomponentImpl.this.createGetPrinterUseCase(), this.createSavePrinterUseCase());
            }

            private PrinterPresenter createPrinterPresenter() {
                return new PrinterPresenter(this.createPrinterInteractor());
            }

            private SavePrinterUseCase createSavePrinterUseCase() {
                return new SavePrinterUseCase(DaggerAppComponent.this.printerRepository.get());
            }

            @Override
            public void inject(PrinterFragment instance) {
                this.injectPrinterFragment(instance);
            }
        }

        private final class PrinterFragmentSubcomponentBuilderImpl implements FragmentSubcomponent.Builder {
            @Override
            public FragmentSubcomponent create(PrinterFragment instance) {
                Preconditions.checkNotNull(instance);
                return new PrinterFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class ListFragmentSubcomponentImpl implements ViewSubcomponent {
            private Provider<ListFragment> listFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, ListFragment listFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.listFragment = InstanceFactory.create(listFragment)))));
            }

            private ListFragment injectListFragment(ListFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                ListFragmentInjector.injectPresenter(instance, this.listPresenter());
                ListFragmentInjector.injectRefreshSubject(instance, DaggerAppComponent.this.refreshSubject.get());
                return instance;
            }

            private ListPresenter injectListPresenter(ListPresenter instance) {
                ListPresenterInjector.injectResumeSubject(instance, DaggerAppComponent.this.resumeSubject.get());
                ListPresenterInjector.injectOrdersChangedSubject(instance, DaggerAppComponent.this.ordersChangedSubject.get());
                return instance;
            }

            private ListFragmentSubcomponentImpl(FragmentChildManagerProvider module, ListFragment listFragment) {
                this.initialize(module, listFragment);
            }

            private ListPresenter listPresenter() {
                return this.injectListPresenter(ListPresenterFactory.provide(this.createOrderListUseCase()));
            }

            private OrderListUseCase createOrderListUseCase() {
                return new OrderListUseCase(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.searchAndSortRepository.get(),
                        DaggerAppComponent.this.provideOrderMapper());
            }

            @Override
            public void inject(ListFragment instance) {
                this.injectListFragment(instance);
            }
        }

        private final class ListFragmentSubcomponentBuilderImpl implements ViewSubcomponent.Builder {
            @Override
            public ViewSubcomponent create(ListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ListFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class TicketFragmentSubcomponentImpl implements ProviderSubcomponent {
            private Provider<TicketFragment> ticketFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.ticketFragment = InstanceFactory.create(ticketFragment)))));
            }

            private TicketFragment injectTicketFragment(TicketFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                TicketFragmentInjector.injectPrintTicketSubject(instance, DaggerAppComponent.this.printTicketSubject.get());
                TicketFragmentInjector.injectPresenter(instance, this.ticketPresenter());
                TicketFragmentInjector.injectHelper(instance, LoginActivitySubcomponentImpl.this.createMessageHelper());
                TicketFragmentInjector.injectTicketUploadedSubject(instance, DaggerAppComponent.this.ticketUploadedSubject.get());
                return instance;
            }

            private TicketPresenter injectTicketPresenter(TicketPresenter instance) {
                TicketPresenterInjector.injectLogoutSubject(instance, DaggerAppComponent.this.logoutSubject.get());
                TicketPresenterInjector.injectSearchQueryResetSubject(instance, DaggerAppComponent.this.searchQueryResetSubject.get());
                TicketPresenterInjector.injectPrinterSubject(instance, DaggerAppComponent.this.printerSubject.get());
                return instance;
            }

            private TicketFragmentSubcomponentImpl(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.initialize(module, ticketFragment);
            }

            private UpdatePhotoUseCase createUpdatePhotoUseCase() {
                return new UpdatePhotoUseCase(DaggerAppComponent.this.photoRepository.get(), DaggerAppComponent.this.api.get());
            }

            private GetOrderUseCase createGetOrderUseCase() {
                return new GetOrderUseCase(DaggerAppComponent.this.orderRepository.get());
            }

            private GetTicketUseCase createGetTicketUseCase() {
                return new GetTicketUseCase(DaggerAppComponent.this.ticketRepository.get());
            }

            private SavePhotoRequestUseCase createSavePhotoRequestUseCase() {
                return new SavePhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
            }

            private SaveTicketUseCase createSaveTicketUseCase() {
                return new SaveTicketUseCase(DaggerAppComponent.this.ticketRepository.get(), DaggerAppComponent.this.orderRepository.get());
            }

            private DeletePhotoUseCase createDeletePhotoUseCase() {
                return new DeletePhotoUseCase(DaggerAppComponent.this.photoRepository.get());
            }

            private TicketInteractor ticketInteractor() {
                return new TicketInteractor(this.createGetOrderUseCase(), this.createGetTicketUseCase(), this.createSaveTicketUseCase(),
                        this.createDeletePhotoUseCase(), this.createUpdatePhotoUseCase(), this.createSavePhotoRequestUseCase());
            }

            private TicketPresenter ticketPresenter() {
                return this.injectTicketPresenter(TicketPresenterFactory.provide(this.ticketInteractor()));
            }

            @Override
            public void inject(TicketFragment instance) {
                this.injectTicketFragment(instance);
            }
        }

        private final class TicketFragmentSubcomponentBuilderImpl implements ProviderSubcomponent.Builder {
            @Override
            public ProviderSubcomponent create(TicketFragment instance) {
                Preconditions.checkNotNull(instance);
                return new TicketFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class CompanyInfoFragmentSubcomponentImpl implements ActivitySubcomponent {
            private Provider<CompanyInfoFragment> companyInfoFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.companyInfoFragment = InstanceFactory.create(companyInfoFragment)))));
            }

            private CompanyInfoFragment injectCompanyInfoFragment(CompanyInfoFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                CompanyInfoFragmentInjector.injectPresenter(instance, this.companyInfoPresenter());
                return instance;
            }

            private CompanyInfoFragmentSubcomponentImpl(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.initialize(module, companyInfoFragment);
            }

            private CompanyInfoPresenter companyInfoPresenter() {
                return new CompanyInfoPresenter(new CompanyInfoInteractor());
            }

            @Override
            public void inject(CompanyInfoFragment instance) {
                this.injectCompanyInfoFragment(instance);
            }
        }

        private final class CompanyInfoFragmentSubcomponentBuilderImpl implements ActivitySubcomponent.Builder {
            @Override
            public ActivitySubcomponent create(CompanyInfoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CompanyInfoFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class DialogFragmentSubcomponentImpl implements ServiceSubcomponent {
            private Provider<DialogFragment> dialogFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, DialogFragment dialogFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.dialogFragment = InstanceFactory.create(dialogFragment)))));
            }

            private DialogFragment injectDialogFragment(DialogFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                DialogFragmentInjector.injectHelper(instance, new DialogHelper());
                return instance;
            }

            private DialogFragmentSubcomponentImpl(FragmentChildManagerProvider module, DialogFragment dialogFragment) {
                this.initialize(module, dialogFragment);
            }

            @Override
            public void inject(DialogFragment instance) {
                this.injectDialogFragment(instance);
            }
        }

        private final class DialogFragmentSubcomponentBuilderImpl implements ServiceSubcomponent.Builder {
            @Override
            public ServiceSubcomponent create(DialogFragment instance) {
                Preconditions.checkNotNull(instance);
                return new DialogFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }
    }

    private final class LoginActivitySubcomponentBuilderImpl implements LoginActivitySubcomponent.Factory {
        @Override
        public LoginActivitySubcomponent create(LoginActivity instance) {
            Preconditions.checkNotNull(instance);
            return new LoginActivitySubcomponentImpl(new ActivityProviders(), instance);
        }
    }

    private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
        private Provider<MainActivity> activity;
        private Provider<AppCompatActivity> appCompatActivity;
        private Provider<FragmentManager> fragmentManager;
        private Provider<ServiceSubcomponent.Builder> dialogFragmentBuilder;
        private Provider<ActivitySubcomponent.Builder> companyInfoFragmentBuilder;
        private Provider<ProviderSubcomponent.Builder> ticketFragmentBuilder;
        private Provider<ViewSubcomponent.Builder> listFragmentBuilder;
        private Provider<FragmentSubcomponent.Builder> printerFragmentBuilder;
        private Provider<ReceiverSubcomponent.Builder> sortFragmentBuilder;
        private Provider<FirebaseAnalytics> firebaseAnalytics;
        private Provider<Context> context;

        private void initialize(MainActivityModule mainActivityModule, ActivityProviders activityProviders, MainActivity activity) {
            this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityProviders,
                    this.appCompatActivity = DoubleCheck.provider(ActivityHolderModule.provide(mainActivityModule,
                            this.activity = InstanceFactory.create(activity)))));
            this.dialogFragmentBuilder = new Provider<ServiceSubcomponent.Builder>() {
                @Override
                public ServiceSubcomponent.Builder get() {
                    return new DialogFragmentSubcomponentBuilderImpl();
                }
            };
            this.companyInfoFragmentBuilder = new Provider<ActivitySubcomponent.Builder>() {
                @Override
                public ActivitySubcomponent.Builder get() {
                    return new CompanyInfoFragmentSubcomponentBuilderImpl();
                }
            };
            this.ticketFragmentBuilder = new Provider<ProviderSubcomponent.Builder>() {
                @Override
                public ProviderSubcomponent.Builder get() {
                    return new TicketFragmentSubcomponentBuilderImpl();
                }
            };
            this.listFragmentBuilder = new Provider<ViewSubcomponent.Builder>() {
                @Override
                public ViewSubcomponent.Builder get() {
                    return new ListFragmentSubcomponentBuilderImpl();
                }
            };
            this.printerFragmentBuilder = new Provider<FragmentSubcomponent.Builder>() {
                @Override
                public FragmentSubcomponent.Builder get() {
                    return new PrinterFragmentSubcomponentBuilderImpl();
                }
            };
            this.sortFragmentBuilder = new Provider<ReceiverSubcomponent.Builder>() {
                @Override
                public ReceiverSubcomponent.Builder get() {
                    return new SortFragmentSubcomponentBuilderImpl();
                }
            };
            this.firebaseAnalytics = DoubleCheck.provider(FirebaseAnalyticsModule.provide(mainActivityModule, this.activity));
            this.context = DoubleCheck.provider(ActivityContextFactory.create(activityProviders, this.appCompatActivity));
        }

        private MainActivity injectMainActivity(MainActivity activity) {
            MvpActivityMembersInjector.injectFragmentManager(activity, this.fragmentManager.get());
            MvpActivityMembersInjector.injectFragmentInjector(activity, this.fragmentInjector());
            MainActivityInjector.injectPrinterSubject(activity, DaggerAppComponent.this.printerSubject.get());
            MainActivityInjector.injectLogoutSubject(activity, DaggerAppComponent.this.logoutSubject.get());
            MainActivityInjector.injectInfoPanelSubject(activity, DaggerAppComponent.this.infoPanelSubject.get());
            MainActivityInjector.injectRefreshSubject(activity, DaggerAppComponent.this.refreshSubject.get());
            MainActivityInjector.injectSearchQuerySubject(activity, DaggerAppComponent.this.searchQuerySubject.get());
            MainActivityInjector.injectSearchQueryResetSubject(activity, DaggerAppComponent.this.searchQueryResetSubject.get());
            MainActivityInjector.injectResumeSubject(activity, DaggerAppComponent.this.resumeSubject.get());
            MainActivityInjector.injectPrintTicketPresenter(activity, this.createMainPresenter());
            MainActivityInjector.injectHelper(activity, this.createMessageHelper());
            return activity;
        }

        private MainInteractor injectMainInteractor(MainInteractor instance) {
            MainInteractorInjector.injectOrdersChangedSubject(instance, DaggerAppComponent.this.ordersChangedSubject.get());
            MainInteractorInjector.injectPrintTicketSubject(instance, DaggerAppComponent.this.printTicketSubject.get());
            MainInteractorInjector.injectSessionExpiredSubject(instance, DaggerAppComponent.this.sessionExpiredSubject.get());
            return instance;
        }

        private MainActivitySubcomponentImpl(MainActivityModule mainActivityModule, ActivityProviders activityProviders, MainActivity activity) {
            this.initialize(mainActivityModule, activityProviders, activity);
        }

        private UserSessionUseCase createUserSessionUseCase() {
            return new UserSessionUseCase(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.serviceInterceptor.get());
        }

        private GetOrderUseCase createGetOrderUseCase() {
            return new GetOrderUseCase(DaggerAppComponent.this.orderRepository.get());
        }

        private DeletePhotoRequestUseCase createDeletePhotoRequestUseCase() {
            return new DeletePhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
        }

        private GetPrinterUseCase createGetPrinterUseCase() {
            return new GetPrinterUseCase(DaggerAppComponent.this.printerRepository.get());
        }

        private GetSearchAndSortUseCase createGetSearchAndSortUseCase() {
            return new GetSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
        }

        private TicketFetcher createTicketFetcher() {
            return new TicketFetcher(this.createGetOrderUseCase(), this.createGetOrderWithCompanyUseCase(), this.createDownloadSignatureUseCase(),
                    this.createGetTicketUseCase(), this.createSaveTicketUseCase(), DaggerAppComponent.this.resourceHelper.get());
        }

        private RemoteTicketFetcher createRemoteTicketFetcher() {
            return new RemoteTicketFetcher(this.createGetOrderWithCompanyUseCase(), this.createDownloadSignatureUseCase(),
                    this.createSaveTicketUseCase());
        }

        private GetTicketUseCase createGetTicketUseCase() {
            return new GetTicketUseCase(DaggerAppComponent.this.ticketRepository.get());
        }

        private MainInteractor createMainInteractor() {
            return this.injectMainInteractor(MainInteractorFactory.provide(this.createUserSessionUseCase(), this.createSyncSettingsUseCase(),
                    this.createGetOrdersUseCase(), this.createGetOrderWithCompanyUseCase(), this.createTicketLocalFetcher(),
                    this.createSaveTicketUseCase(), this.createMergeOrdersUseCase(), this.createClearOrdersUseCase(), this.createGetOrderUseCase(),
                    this.createOrderSyncUseCase(), this.createGetPushTokenUseCase(), this.createListOrdersUseCase(),
                    this.createRemovePushTokenUseCase(), this.createGetPrinterUseCase(), this.createPrintTicketUseCase(),
                    this.createPrinterScanUseCase(), this.createConnectAndPrintUseCase(), this.createGetPhotosUseCase(),
                    this.createDeletePhotoRequestUseCase(), this.createGetPhotoRequestUseCase(), this.createSaveTextToFileUseCase(),
                    this.createSyncPhotosUseCase(), this.createTicketFetcher(), this.createRemoteTicketFetcher(),
                    this.createSaveSearchAndSortUseCase(), this.createGetSearchAndSortUseCase(), this.createRefreshOrdersUseCase(),
                    DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.sharedPreferences.get()));
        }

        private MainPresenter createMainPresenter() {
            return new MainPresenter(this.createMainInteractor(), this.firebaseAnalytics.get(), DaggerAppComponent.this.resourceHelper.get());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilder)
                    .put(PushService.class, (Provider) DaggerAppComponent.this.pushServiceSubcomponentBuilder)
                    .put(DialogFragment.class, (Provider) this.dialogFragmentBuilder)
                    .put(CompanyInfoFragment.class, (Provider) this.companyInfoFragmentBuilder)
                    .put(TicketFragment.class, (Provider) this.ticketFragmentBuilder)
                    .put(ListFragment.class, (Provider) this.listFragmentBuilder)
                    .put(PrinterFragment.class, (Provider) this.printerFragmentBuilder)
                    .put(SortFragment.class, (Provider) this.sortFragmentBuilder).build();
        }

        private Navigator createMessageHelper() {
            return new Navigator(this.context.get(), DaggerAppComponent.this.resourceHelper.get());
        }

        private RefreshOrdersUseCase createRefreshOrdersUseCase() {
            return new RefreshOrdersUseCase(DaggerAppComponent.this.orderRepository.get());
        }

        private SaveTextToFileUseCase createSaveTextToFileUseCase() {
            return new SaveTextToFileUseCase(DaggerAppComponent.this.resourceHelper.get());
        }

        private ClearOrdersUseCase createClearOrdersUseCase() {
            return new ClearOrdersUseCase(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.ticketRepository.get());
        }

        private MergeOrdersUseCase createMergeOrdersUseCase() {
            return new MergeOrdersUseCase(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.ticketRepository.get());
        }

        private GetPhotosUseCase createGetPhotosUseCase() {
            return new GetPhotosUseCase(DaggerAppComponent.this.photoRepository.get());
        }

        private SaveSearchAndSortUseCase createSaveSearchAndSortUseCase() {
            return new SaveSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
        }

        private CreateSignatureFileUseCase createCreateSignatureFileUseCase() {
            return new CreateSignatureFileUseCase(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.application.get());
        }

        private CreateTicketPdfUseCase createCreateTicketPdfUseCase() {
            return new CreateTicketPdfUseCase(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.application.get());
        }

        private SaveTicketUseCase createSaveTicketUseCase() {
            return new SaveTicketUseCase(DaggerAppComponent.this.ticketRepository.get(), DaggerAppComponent.this.orderRepository.get());
        }

        private ConnectAndPrintUseCase createConnectAndPrintUseCase() {
            return new ConnectAndPrintUseCase(this.createConvertTicketIntoPrintDataUseCase(), this.createPrinterConnectUseCase(),
                    new PrintTemplate(), DaggerAppComponent.this.resourceHelper.get());
        }

        private ListOrdersUseCase createListOrdersUseCase() {
            return new ListOrdersUseCase(DaggerAppComponent.this.orderRepository.get());
        }

        private GetPushTokenUseCase createGetPushTokenUseCase() {
            return new GetPushTokenUseCase(DaggerAppComponent.this.pushTokenRepository.get());
        }

        private UploadTicketUseCase createUploadTicketUseCase() {
            return new UploadTicketUseCase(DaggerAppComponent.this.api.get());
        }

        private UploadPhotoUseCase createUploadPhotoUseCase() {
            return new UploadPhotoUseCase(DaggerAppComponent.this.api.get());
        }

        private SyncPhotosUseCase createSyncPhotosUseCase() {
            return new SyncPhotosUseCase(this.createUploadPhotoUseCase(), DaggerAppComponent.this.photoRepository.get());
        }

        private RemovePushTokenUseCase createRemovePushTokenUseCase() {
            return new RemovePushTokenUseCase(DaggerAppComponent.this.api.get());
        }

        private TicketLocalFetcher createTicketLocalFetcher() {
            return new TicketLocalFetcher(this.createCreateTicketPdfUseCase(), this.createCreateSignatureFileUseCase(),
                    this.createUploadTicketUseCase(), DaggerAppComponent.this.sharedPreferences.get());
        }

        private PrinterScanUseCase createPrinterScanUseCase() {
            return new PrinterScanUseCase(this.createPrinterDiscovery(), DaggerAppComponent.this.resourceHelper.get());
        }

        private PrintTicketUseCase createPrintTicketUseCase() {
            return new PrintTicketUseCase(this.createConnectPrinterUseCase(), DaggerAppComponent.this.resourceHelper.get());
        }

        private PrinterDiscovery createPrinterDiscovery() {
            return new PrinterDiscovery(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.bluetoothHelper.get(),
                    DaggerAppComponent.this.printerRepository.get());
        }

        private ConnectPrinterUseCase createConnectPrinterUseCase() {
            return new ConnectPrinterUseCase(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.mPosControllerPrinter.get(),
                    DaggerAppComponent.this.printerRepository.get());
        }

        private PrinterConnectUseCase createPrinterConnectUseCase() {
            return new PrinterConnectUseCase(DaggerAppComponent.this.resourceHelper.get());
        }

        private ConvertTicketIntoPrintDataUseCase createConvertTicketIntoPrintDataUseCase() {
            return new ConvertTicketIntoPrintDataUseCase(DaggerAppComponent.this.resourceHelper.get());
        }

        private OrderSyncUseCase createOrderSyncUseCase() {
            return new OrderSyncUseCase(DaggerAppComponent.this.ticketRepository.get(), DaggerAppComponent.this.orderRepository.get(),
                    DaggerAppComponent.this.photoRepository.get());
        }

        private SyncSettingsUseCase createSyncSettingsUseCase() {
            return new SyncSettingsUseCase(this.createGetUserUseCase(), this.createSendPushTokenUseCase(),
                    DaggerAppComponent.this.sharedPreferences.get());
        }

        private GetPhotoRequestUseCase createGetPhotoRequestUseCase() {
            return new GetPhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
        }

        private SendPushTokenUseCase createSendPushTokenUseCase() {
            return new SendPushTokenUseCase(DaggerAppComponent.this.api.get(), DaggerAppComponent.this.pushTokenRepository.get());
        }

        private GetUserUseCase createGetUserUseCase() {
            return new GetUserUseCase(DaggerAppComponent.this.userRepository.get());
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(this.fragmentInjectorMap(), Collections.emptyMap());
        }

        private GetOrderWithCompanyUseCase createGetOrderWithCompanyUseCase() {
            return new GetOrderWithCompanyUseCase(DaggerAppComponent.this.api.get(), this.createCompanyInfoLocalUseCase(),
                    DaggerAppComponent.this.resourceHelper.get());
        }

        private GetOrdersUseCase createGetOrdersUseCase() {
            return new GetOrdersUseCase(DaggerAppComponent.this.api.get());
        }

        private DownloadSignatureUseCase createDownloadSignatureUseCase() {
            return new DownloadSignatureUseCase(DaggerAppComponent.this.resourceHelper.get());
        }

        private CompanyInfoLocalUseCase createCompanyInfoLocalUseCase() {
            return new CompanyInfoLocalUseCase(DaggerAppComponent.this.companyInfoRepository.get());
        }

        @Override
        public void inject(MainActivity activity) {
            this.injectMainActivity(activity);
        }

        private final class SortFragmentSubcomponentImpl implements ReceiverSubcomponent {
            private Provider<SortFragment> sortFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.fragmentManager = DoubleCheck.provider(ChildFragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.sortFragment = InstanceFactory.create(sortFragment)))));
            }

            private SortFragment injectSortFragment(SortFragment instance) {
                MvpChildFragmentMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpChildFragmentMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                SortFragmentInjector.injectPresenter(instance, this.createSortPresenter());
                return instance;
            }

            private SortFragmentSubcomponentImpl(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.initialize(module, sortFragment);
            }

            private SortInteractor createSortInteractor() {
                return new SortInteractor(MainActivitySubcomponentImpl.this.createSaveSearchAndSortUseCase(),
                        MainActivitySubcomponentImpl.this.createGetSearchAndSortUseCase(),
                        MainActivitySubcomponentImpl.this.createRefreshOrdersUseCase());
            }

            private SortPresenter createSortPresenter() {
                return new SortPresenter(this.createSortInteractor());
            }

            @Override
            public void inject(SortFragment instance) {
                this.injectSortFragment(instance);
            }
        }

        private final class SortFragmentSubcomponentBuilderImpl implements ReceiverSubcomponent.Builder {
            @Override
            public ReceiverSubcomponent create(SortFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SortFragmentSubcomponentImpl(new ChildFragmentManagerProvider(), instance);
            }
        }

        private final class PrinterFragmentSubcomponentImpl implements FragmentSubcomponent {
            private Provider<PrinterFragment> printerFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.printerFragment = InstanceFactory.create(printerFragment)))));
            }

            private PrinterFragment injectPrinterFragment(PrinterFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                PrinterFragmentInjector.injectPresenter(instance, this.createPrinterPresenter());
                return instance;
            }

            private PrinterFragmentSubcomponentImpl(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.initialize(module, printerFragment);
            }

            private PrinterInteractor createPrinterInteractor() {
                return new PrinterInteractor(MainActivitySubcomponentImpl.this.createGetPrinterUseCase(), this.createSavePrinterUseCase());
            }

            private PrinterPresenter createPrinterPresenter() {
                return new PrinterPresenter(this.createPrinterInteractor());
            }

            private SavePrinterUseCase createSavePrinterUseCase() {
                return new SavePrinterUseCase(DaggerAppComponent.this.printerRepository.get());
            }

            @Override
            public void inject(PrinterFragment instance) {
                this.injectPrinterFragment(instance);
            }
        }

        private final class PrinterFragmentSubcomponentBuilderImpl implements FragmentSubcomponent.Builder {
            @Override
            public FragmentSubcomponent create(PrinterFragment instance) {
                Preconditions.checkNotNull(instance);
                return new PrinterFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class ListFragmentSubcomponentImpl implements ViewSubcomponent {
            private Provider<ListFragment> listFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, ListFragment listFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.listFragment = InstanceFactory.create(listFragment)))));
            }

            private ListFragment injectListFragment(ListFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                ListFragmentInjector.injectPresenter(instance, this.listPresenter());
                ListFragmentInjector.injectRefreshSubject(instance, DaggerAppComponent.this.refreshSubject.get());
                return instance;
            }

            private ListPresenter injectListPresenter(ListPresenter instance) {
                ListPresenterInjector.injectResumeSubject(instance, DaggerAppComponent.this.resumeSubject.get());
                ListPresenterInjector.injectOrdersChangedSubject(instance, DaggerAppComponent.this.ordersChangedSubject.get());
                return instance;
            }

            private ListFragmentSubcomponentImpl(FragmentChildManagerProvider module, ListFragment listFragment) {
                this.initialize(module, listFragment);
            }

            private ListPresenter listPresenter() {
                return this.injectListPresenter(ListPresenterFactory.provide(this.createOrderListUseCase()));
            }

            private OrderListUseCase createOrderListUseCase() {
                return new OrderListUseCase(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.searchAndSortRepository.get(),
                        DaggerAppComponent.this.provideOrderMapper());
            }

            @Override
            public void inject(ListFragment instance) {
                this.injectListFragment(instance);
            }
        }

        private final class ListFragmentSubcomponentBuilderImpl implements ViewSubcomponent.Builder {
            @Override
            public ViewSubcomponent create(ListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ListFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class TicketFragmentSubcomponentImpl implements ProviderSubcomponent {
            private Provider<TicketFragment> ticketFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.ticketFragment = InstanceFactory.create(ticketFragment)))));
            }

            private TicketFragment injectTicketFragment(TicketFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                TicketFragmentInjector.injectPrintTicketSubject(instance, DaggerAppComponent.this.printTicketSubject.get());
                TicketFragmentInjector.injectPresenter(instance, this.ticketPresenter());
                TicketFragmentInjector.injectHelper(instance, MainActivitySubcomponentImpl.this.createMessageHelper());
                TicketFragmentInjector.injectTicketUploadedSubject(instance, DaggerAppComponent.this.ticketUploadedSubject.get());
                return instance;
            }

            private TicketPresenter injectTicketPresenter(TicketPresenter instance) {
                TicketPresenterInjector.injectLogoutSubject(instance, DaggerAppComponent.this.logoutSubject.get());
                TicketPresenterInjector.injectSearchQueryResetSubject(instance, DaggerAppComponent.this.searchQueryResetSubject.get());
                TicketPresenterInjector.injectPrinterSubject(instance, DaggerAppComponent.this.printerSubject.get());
                return instance;
            }

            private TicketFragmentSubcomponentImpl(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.initialize(module, ticketFragment);
            }

            private UpdatePhotoUseCase createUpdatePhotoUseCase() {
                return new UpdatePhotoUseCase(DaggerAppComponent.this.photoRepository.get(), DaggerAppComponent.this.api.get());
            }

            private SavePhotoRequestUseCase createSavePhotoRequestUseCase() {
                return new SavePhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
            }

            private DeletePhotoUseCase createDeletePhotoUseCase() {
                return new DeletePhotoUseCase(DaggerAppComponent.this.photoRepository.get());
            }

            private TicketInteractor ticketInteractor() {
                return new TicketInteractor(MainActivitySubcomponentImpl.this.createGetOrderUseCase(),
                        MainActivitySubcomponentImpl.this.createGetTicketUseCase(), MainActivitySubcomponentImpl.this.createSaveTicketUseCase(),
                        this.createDeletePhotoUseCase(), this.createUpdatePhotoUseCase(), this.createSavePhotoRequestUseCase());
            }

            private TicketPresenter ticketPresenter() {
                return this.injectTicketPresenter(TicketPresenterFactory.provide(this.ticketInteractor()));
            }

            @Override
            public void inject(TicketFragment instance) {
                this.injectTicketFragment(instance);
            }
        }

        private final class TicketFragmentSubcomponentBuilderImpl implements ProviderSubcomponent.Builder {
            @Override
            public ProviderSubcomponent create(TicketFragment instance) {
                Preconditions.checkNotNull(instance);
                return new TicketFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class CompanyInfoFragmentSubcomponentImpl implements ActivitySubcomponent {
            private Provider<CompanyInfoFragment> companyInfoFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.companyInfoFragment = InstanceFactory.create(companyInfoFragment)))));
            }

            private CompanyInfoFragment injectCompanyInfoFragment(CompanyInfoFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                CompanyInfoFragmentInjector.injectPresenter(instance, this.companyInfoPresenter());
                return instance;
            }

            private CompanyInfoFragmentSubcomponentImpl(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.initialize(module, companyInfoFragment);
            }

            private CompanyInfoPresenter companyInfoPresenter() {
                return new CompanyInfoPresenter(new CompanyInfoInteractor());
            }

            @Override
            public void inject(CompanyInfoFragment instance) {
                this.injectCompanyInfoFragment(instance);
            }
        }

        private final class CompanyInfoFragmentSubcomponentBuilderImpl implements ActivitySubcomponent.Builder {
            @Override
            public ActivitySubcomponent create(CompanyInfoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CompanyInfoFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        private final class DialogFragmentSubcomponentImpl implements ServiceSubcomponent {
            private Provider<DialogFragment> dialogFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, DialogFragment dialogFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.dialogFragment = InstanceFactory.create(dialogFragment)))));
            }

            private DialogFragment injectDialogFragment(DialogFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                DialogFragmentInjector.injectHelper(instance, new DialogHelper());
                return instance;
            }

            private DialogFragmentSubcomponentImpl(FragmentChildManagerProvider module, DialogFragment dialogFragment) {
                this.initialize(module, dialogFragment);
            }

            @Override
            public void inject(DialogFragment instance) {
                this.injectDialogFragment(instance);
            }
        }

        private final class DialogFragmentSubcomponentBuilderImpl implements ServiceSubcomponent.Builder {
            @Override
            public ServiceSubcomponent create(DialogFragment instance) {
                Preconditions.checkNotNull(instance);
                return new DialogFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }
    }

    private final class MainActivitySubcomponentBuilderImpl implements MainActivitySubcomponent.Factory {
        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MainActivitySubcomponentImpl(new MainActivityModule(), new ActivityProviders(), instance);
        }
    }
}
