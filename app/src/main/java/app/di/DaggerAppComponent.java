/*
 * Builds the app's object graph in the form Dagger's Android support expects. An application-level
 * component keeps cached providers for the object store, the network stack, repositories, printers
 * and shared event subjects. Nested activity, service and fragment subcomponents build presenters,
 * interactors and use cases from those providers. AppComponentBuilderImpl takes the App, the
 * constructor runs initialize to assign every provider, and inject(App) installs an injector keyed
 * by class. When a MainActivity, LoginActivity or PushService is injected, that injector creates
 * the matching subcomponent, which fills the target's fields and gives each activity its own
 * fragment injector. Repositories and subjects are cached once per component and shared by every
 * screen, while use cases and presenters are rebuilt on each injection.
 */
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

import bixolon.BixolonPrinter;

import app.printing2.OpenPrinterTask;
import app.printing2.PrintTicketTask;

import com.bixolon.mpos.MPosControllerPrinter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torranix.wastelogicsprinterapp.App;
import com.torranix.wastelogicsprinterapp.gcm.PushService;
import com.torranix.wastelogicsprinterapp.loginComponent.LoginActivity;
import com.torranix.wastelogicsprinterapp.mainComponent.MainActivity;

import company.info.CompanyInfoFragment;
import company.info.CompanyInfoInteractor;
import company.info.CompanyInfoPresenter;

import companyinfo.GetCompanyInfoLocalUseCase;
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

import app.data.repository.OrderRepositoryImpl;
import app.data.repository.PhotoRepositoryImpl;
import app.data.repository.PhotoRequestRepositoryImpl;
import app.data.repository.PrinterRepositoryImpl;
import app.data.repository.UserRepositoryImpl;

import database.BoxStoreModule;
import database.DataModule;

import signature.SignatureFragment;
import signature.SignaturePresenter;

import app.util.DialogHelper;

import tickets.TicketCounter;
import tickets.TicketHolder;
import tickets.OrdersSyncCompleted;
import tickets.OrderPrintCompleted;
import tickets.TicketCopies;
import tickets.TicketId;
import tickets.RequestRefresh;
import tickets.Timestamp;
import tickets.TicketQuantity;
import tickets.Constants;
import tickets.PageCount;

import app.ticket.fetch.RemoteTicketFetcher;
import app.ticket.fetch.TicketFetcher;
import app.ticket.fetch.UploadTicketUseCase;


import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import login.LoginInteractor;
import login.LoginPresenter;

import app.orders.OrdersViewModel;
import app.orders.PrintPresenter;

import app.analytics2.ActionBarFactory;
import app.analytics2.AnalyticsFactory;
import app.analytics2.AppModule;

import app.mapper.AicComplianceDataMapper;
import app.mapper.AicComplianceGradeMapper;
import app.mapper.CompanyInfoMapper;
import app.mapper.ComplianceIssueMapper;
import app.mapper.ExportDetailsMapper;
import app.mapper.GradeMapper;
import app.mapper.OrderMapper;
import app.mapper.PhotoMapper;
import app.mapper.PhotoRequestMapper;
import app.mapper.PrinterMapper;
import app.mapper.PushTokenMapper;
import app.mapper.SearchAndSortMapper;
import app.mapper.TicketMapper;
import app.mapper.UserMapper;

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

import app.orders3.OrdersFragment;
import app.orders3.OrdersPresenter;

import usecase.CreateTicketFromOrder;
import usecase.GetOrderUseCase;
import usecase.GetOrderWithCompanyUseCase;
import usecase.GetOrdersUseCase;
import usecase.GetSearchAndSortUseCase;
import usecase.ObserveOrders;
import usecase.CreateTicketsFromOrders;
import usecase.OrderListUseCase;
import usecase.RefreshOrdersUseCase;
import usecase.SaveSearchAndSortUseCase;

import photorequest.DeletePhotoRequestUseCase;
import photorequest.GetPhotoRequestUseCase;
import photorequest.SavePhotoRequestUseCase;

import app.usecase.CleanOrphanPhotosUseCase;
import app.usecase.DeletePhotoUseCase;
import app.usecase.GetPhotosUseCase;
import app.usecase.ResizePhotoUseCase;
import app.usecase.SyncPhotosUseCase;
import app.usecase.UpdatePhotoUseCase;
import app.usecase.UploadPhotoUseCase;


import app.prefs.PreferencesProvider;

import app.printer.PrinterFragment;
import app.printer.PrinterInteractor;
import app.printer.PrinterPresenter;

import printers.GetPrinterUseCase;
import printers.SavePrinterUseCase;

import printing.ConnectAndPrintUseCase;
import printing.ConvertTicketIntoPrintDataUseCase;
import printing.PrintUseCase;
import printing.PrinterConnectUseCase;

import app.push.PushTokenStorer;
import push.PushServiceSubcomponent;

import push.SubscribePushTokenUseCase;
import pushtoken.StorePushTokenUseCase;
import pushtoken.RemovePushTokenUseCase;
import push.UploadPushTokenUseCase;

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

import logout.DeleteOnLogoutUseCase;

import app.sort.SortFragment;
import app.sort.SortInteractor;
import app.sort.SortPresenter;

import app.events.EventSubjects;

import app.ticket.TicketFragment;
import app.ticket.TicketInteractor;
import app.ticket.TicketPresenter;

import welreren.CreateSignatureFileUseCase;
import welreren.CreateTicketPdfUseCase;
import welreren.DownloadSignatureUseCase;
import welreren.GetTicketUseCase;
import welreren.OrderSyncUseCase;
import welreren.SaveTicketUseCase;
import app.ticket.fetch.TicketUploader;

import account.AuthenticateUserUseCase;
import account.StoreUserUseCase;
import login.GetLoggedUserUseCase;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each repository has two fields. The *Impl provider builds a new object on every get(). The
     * interface-typed provider wraps it in DoubleCheck and is the one every consumer reads, so
     * they all receive one instance.
     */
    private Provider<CompanyInfoRepository> companyInfoRepository;
    private Provider<ResourceHelper> resourceHelper;
    private Provider<AicComplianceDataMapper> aicComplianceDataMapper;
    private Provider<OrderMapper> orderMapper;
    private Provider<TicketMapper> ticketMapper;
    private Provider<app.data.repository.TicketRepository> ticketRepositoryImpl;
    private Provider<TicketRepository> ticketRepository;
    private Provider<OrderRepositoryImpl> orderRepositoryImpl;
    private Provider<OrderRepository> orderRepository;
    private Provider<PhotoRepositoryImpl> photoRepositoryImpl;
    private Provider<PhotoRepository> photoRepository;
    private Provider<PrinterRepositoryImpl> printerRepositoryImpl;
    private Provider<PrinterRepository> printerRepository;
    /**
     * Holds the BixolonPrinter built from the Application. It is cached, so every OpenPrinterTask
     * shares the same object.
     */
    private Provider<BixolonPrinter> bluetoothHelper;
    private Provider<PhotoRequestRepositoryImpl> photoRequestRepositoryImpl;
    private Provider<PhotoRequestRepository> photoRequestRepository;
    private Provider<app.data.repository.SearchAndSortRepository> searchAndSortRepositoryImpl;
    private Provider<SearchAndSortRepository> searchAndSortRepository;
    /**
     * These three subjects are filled from EventSubjects at the end of initialize. Each field's
     * name differs from the EventSubjects method behind it, so look at the assignment to see which
     * event a field carries.
     */
    private Provider<PublishSubject<OrdersSyncCompleted>> ordersChangedSubject;
    private Provider<PublishSubject<OrderPrintCompleted>> printTicketSubject;
    private Provider<PublishSubject<PageCount>> ticketUploadedSubject;
    /**
     * These three subcomponent factory providers are the values of the class-keyed maps in
     * activityInjectorMap and in both fragmentInjectorMap methods.
     */
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentBuilder;
    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentBuilder;
    private Provider<PushServiceSubcomponent.Builder> pushServiceSubcomponentBuilder;
    /**
     * Returns the exact App given to the builder. The application field exposes the same object as
     * Application, which is the type the Android-facing factories need.
     */
    private Provider<App> appProvider;
    private Provider<Application> application;
    private Provider<BoxStore> boxStore;
    private Provider<MPosControllerPrinter> mPosControllerPrinter;
    /**
     * Seven cached subjects filled from EventSubjects in initialize. Every activity, service,
     * fragment and presenter that reads one of these fields receives the same PublishSubject.
     */
    private Provider<PublishSubject<TicketCopies>> printerSubject;
    private Provider<PublishSubject<TicketHolder>> logoutSubject;
    private Provider<PublishSubject<TicketCounter>> infoPanelSubject;
    private Provider<PublishSubject<TicketId>> refreshSubject;
    private Provider<PublishSubject<Timestamp>> searchQuerySubject;
    private Provider<PublishSubject<TicketQuantity>> searchQueryResetSubject;
    private Provider<PublishSubject<RequestRefresh>> resumeSubject;
    private Provider<UserRepositoryImpl> userRepositoryImpl;
    private Provider<UserRepository> userRepository;
    /**
     * Created while the interceptor is wired. The same cached provider later supplies
     * OrdersViewModel.unauthorizedRequest.
     */
    private Provider<PublishSubject<Constants>> sessionExpiredSubject;
    private Provider<ServiceInterceptor> serviceInterceptor;
    private Provider<Converter.Factory> converterFactory;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Api> api;
    private Provider<app.data.repository.PushTokenRepository> pushTokenRepositoryImpl;
    private Provider<PushTokenRepository> pushTokenRepository;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<app.data.repository.CompanyInfoRepository> companyInfoRepositoryImpl;
    /**
     * Kept so PushServiceSubcomponentImpl can assign PushService.app directly without a provider
     * lookup.
     */
    private final App app;

    /**
     * Runs once, from the constructor, and assigns every application-level provider. Order matters
     * wherever a provider field is passed by value into a module or factory call. application must
     * be set before BoxStoreModule, OkHttpModule and ApplicationServiceFactory read it, and
     * serviceInterceptor, converterFactory and okHttpClient must be set before ApiModule reads
     * them. The lambda providers read boxStore and the other fields only when get() runs, so their
     * position in the sequence is looser.
     */
    private void initialize(PreferencesProvider preferencesProvider, DataModule dataModule, NetworkModule networkModule,
            EventSubjects eventSubjects, App app) {
        // Not cached: each get() returns a new factory. The dispatching injector calls get() on
        // every MainActivity injection, so each activity instance receives its own subcomponent
        // and its own activity-level caches.
        this.mainActivitySubcomponentBuilder = new Provider<MainActivitySubcomponent.Factory>() {
            @Override
            public MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentBuilderImpl();
            }
        };
        // Works like the MainActivity factory provider: a new LoginActivitySubcomponentBuilderImpl
        // on every lookup, so each LoginActivity gets a fresh subcomponent.
        this.loginActivitySubcomponentBuilder = new Provider<LoginActivitySubcomponent.Factory>() {
            @Override
            public LoginActivitySubcomponent.Factory get() {
                return new LoginActivitySubcomponentBuilderImpl();
            }
        };
        // Each PushService injection gets a new PushServiceSubcomponentBuilderImpl and therefore a
        // new subcomponent. The objects it hands out from the application graph are still the
        // cached ones.
        this.pushServiceSubcomponentBuilder = new Provider<PushServiceSubcomponent.Builder>() {
            @Override
            public PushServiceSubcomponent.Builder get() {
                return new PushServiceSubcomponentBuilderImpl();
            }
        };
        // Application-wide providers are wrapped in DoubleCheck so each instance is created only once.
        this.boxStore = DoubleCheck.provider(BoxStoreModule.provide(dataModule,
                this.application = DoubleCheck.provider((Provider) (this.appProvider = InstanceFactory.create(app)))));
        // DoubleCheck keeps the first controller the factory returns. injectApp stores that
        // controller on App, and every ConnectPrinterUseCase receives the same object.
        this.mPosControllerPrinter = DoubleCheck.provider(PrinterControllerFactory.getInstance());
        // The method reference runs printAndUploadTicketSubject once, on the first get(), and the
        // result is reused afterwards. MainActivity.printAndUploadSubject and
        // TicketPresenter.printAndUploadSubject therefore hold one subject, so what one emits the
        // other can observe.
        this.printerSubject = DoubleCheck.provider((Provider<PublishSubject<TicketCopies>>) eventSubjects::printAndUploadTicketSubject);
        // logoutSubject holds the subject from uploadTicketSubject.
        // MainActivity.uploadTicketSubject and TicketPresenter.uploadTicketSubject share it.
        this.logoutSubject = DoubleCheck.provider((Provider<PublishSubject<TicketHolder>>) eventSubjects::uploadTicketSubject);
        // infoPanelSubject holds the subject from remotePrintAndUploadTicketSubject.
        // PushService.remotePrintAndUploadSubject and MainActivity.remotePrintAndUploadSubject
        // receive it, so events the service emits reach the activity through one instance.
        this.infoPanelSubject = DoubleCheck.provider((Provider<PublishSubject<TicketCounter>>) eventSubjects::remotePrintAndUploadTicketSubject);
        // refreshSubject holds the subject from loadOrderSubject. It goes to
        // MainActivity.loadOrderSubject and to OrdersFragment.orderSelectedSubject.
        this.refreshSubject = DoubleCheck.provider((Provider<PublishSubject<TicketId>>) eventSubjects::loadOrderSubject);
        // searchQuerySubject holds the subject from updateOrderSubject.
        // PushService.remoteUpdateOrderSubject and MainActivity.updateOrderSubject both receive
        // it.
        this.searchQuerySubject = DoubleCheck.provider((Provider<PublishSubject<Timestamp>>) eventSubjects::updateOrderSubject);
        // searchQueryResetSubject holds the subject from printTicketSubject. It goes to
        // MainActivity.printTicketSubject and TicketPresenter.printTicketSubject.
        this.searchQueryResetSubject = DoubleCheck.provider((Provider<PublishSubject<TicketQuantity>>) eventSubjects::printTicketSubject);
        // resumeSubject holds the subject from refreshRequestSubject. It goes to
        // MainActivity.requestRefreshSubject and OrdersPresenter.requestRefreshSubject.
        this.resumeSubject = DoubleCheck.provider((Provider<PublishSubject<RequestRefresh>>) eventSubjects::refreshRequestSubject);
        // The inner assignment stores an uncached lambda in userRepositoryImpl, and the raw cast
        // lets that implementation-typed provider stand in for UserRepository. StoreUserUseCase,
        // GetLoggedUserUseCase and DeleteOnLogoutUseCase all read userRepository, so they share
        // one UserRepositoryImpl.
        this.userRepository = DoubleCheck.provider((Provider) (this.userRepositoryImpl = () -> new UserRepositoryImpl(this.boxStore.get(),
                new UserMapper())));
        // sessionExpiredSubject is assigned inside this expression, so it exists before the
        // interceptor provider is built. The cached interceptor is shared by ApiModule,
        // LoginInteractor and every GetLoggedUserUseCase.
        this.serviceInterceptor = DoubleCheck.provider(ServiceInterceptorModule.provide(networkModule,
                this.sessionExpiredSubject = DoubleCheck.provider(SessionExpiredSubjectModule.provide(networkModule))));
        // One cached converter factory, passed to ApiModule together with the interceptor and
        // client providers.
        this.converterFactory = DoubleCheck.provider(ConverterModule.provide(networkModule));
        // The client provider reads application, which was assigned with boxStore above. The raw
        // local holds the same cached provider so it can be passed straight to ApiModule on the
        // next line.
        Provider okHttpClientProvider = this.okHttpClient = DoubleCheck.provider(OkHttpModule.provide(networkModule, this.application));
        // Must come after the three providers it takes, because their current field values are
        // read at this call. The cached Api is shared by every remote use case: authentication,
        // orders, uploads, photo deletion and push tokens.
        this.api = DoubleCheck.provider(ApiModule.provide(networkModule, this.serviceInterceptor, this.converterFactory, okHttpClientProvider));
        // StorePushTokenUseCase in both the login and push paths, SubscribePushTokenUseCase and
        // DeleteOnLogoutUseCase all read this cached provider, so they share one push token
        // repository.
        this.pushTokenRepository = DoubleCheck.provider((Provider) (this.pushTokenRepositoryImpl = () -> new app.data.repository.PushTokenRepository(this.boxStore.get(),
                new PushTokenMapper())));
        // getPreferences runs lazily, on the first get(), using the cached Application.
        // LoginPresenter, OrdersViewModel, DeleteOnLogoutUseCase and UploadPushTokenUseCase all
        // receive that same SharedPreferences object.
        this.sharedPreferences = DoubleCheck.provider((Provider<SharedPreferences>) () -> preferencesProvider.getPreferences(this.application.get()));
        // The login path writes through StoreCompanyInfoUseCase and the main path reads through
        // GetCompanyInfoLocalUseCase. Both read this cached provider, so they work on one
        // repository instance.
        this.companyInfoRepository = DoubleCheck.provider((Provider) (this.companyInfoRepositoryImpl = () -> new app.data.repository.CompanyInfoRepository(this.boxStore.get(),
                new CompanyInfoMapper())));
        // Built from the cached Application, so this line must stay after application is assigned.
        // Navigators, printing, PDF and signature use cases all share the resulting
        // ResourceHelper.
        this.resourceHelper = DoubleCheck.provider(ApplicationServiceFactory.create(this.application));
        // Not cached: every get() builds a new AicComplianceDataMapper with its own
        // AicComplianceGradeMapper.
        this.aicComplianceDataMapper = () -> new AicComplianceDataMapper(new AicComplianceGradeMapper());
        // Not cached. Each get() builds five new sub-mappers, including a fresh
        // AicComplianceDataMapper, so two calls produce two separate OrderMapper graphs.
        this.orderMapper = () -> new OrderMapper(new CompanyInfoMapper(), new ComplianceIssueMapper(),
                        new ExportDetailsMapper(), new GradeMapper(), this.aicComplianceDataMapper.get());
        // ticketMapperFactory and the ticketMapper field refer to the same uncached lambda. The
        // local is what the repository lambda below captures.
        Provider<TicketMapper> ticketMapperFactory = this.ticketMapper = () -> new TicketMapper(this.orderMapper.get());
        // One TicketRepository build creates two OrderMapper instances: one inside the new
        // TicketMapper and one passed directly. The outer DoubleCheck makes that happen once per
        // component.
        this.ticketRepository = DoubleCheck.provider((Provider) (this.ticketRepositoryImpl = () -> new app.data.repository.TicketRepository(this.boxStore.get(),
                ticketMapperFactory.get(), this.orderMapper.get())));
        // Besides one OrderMapper, the repository receives its own GradeMapper,
        // ExportDetailsMapper, ComplianceIssueMapper, AicComplianceDataMapper and
        // AicComplianceGradeMapper. These are separate from the copies inside that OrderMapper.
        // Many use cases read this cached provider, so they all share one OrderRepositoryImpl.
        this.orderRepository = DoubleCheck.provider((Provider) (this.orderRepositoryImpl = () -> new OrderRepositoryImpl(this.boxStore.get(),
                this.orderMapper.get(), new GradeMapper(), new ExportDetailsMapper(), new ComplianceIssueMapper(),
                this.aicComplianceDataMapper.get(), new AicComplianceGradeMapper())));
        // The cached photo repository is used by photo listing, updating, deleting, syncing, order
        // sync and orphan cleanup.
        this.photoRepository = DoubleCheck.provider((Provider) (this.photoRepositoryImpl = () -> new PhotoRepositoryImpl(this.boxStore.get(),
                new PhotoMapper())));
        // One cached printer repository backs the get and save use cases and the two printer
        // tasks.
        this.printerRepository = DoubleCheck.provider((Provider) (this.printerRepositoryImpl = () -> new PrinterRepositoryImpl(this.boxStore.get(),
                new PrinterMapper())));
        // Built on the first get() from the cached Application and reused afterwards.
        this.bluetoothHelper = DoubleCheck.provider((Provider<BixolonPrinter>) () -> new BixolonPrinter(this.application.get()));
        // The cached photo request repository is shared by the save, get and delete photo request
        // use cases.
        this.photoRequestRepository = DoubleCheck.provider((Provider) (this.photoRequestRepositoryImpl = () -> new PhotoRequestRepositoryImpl(
                this.boxStore.get(), new PhotoRequestMapper())));
        // One cached instance serves the sort screens' save and get use cases and
        // OrderListUseCase.
        this.searchAndSortRepository = DoubleCheck.provider((Provider) (this.searchAndSortRepositoryImpl = () -> new app.data.repository.SearchAndSortRepository(
                this.boxStore.get(), new SearchAndSortMapper())));
        // ordersChangedSubject holds the subject from ordersSyncCompletedSubject.
        // OrdersViewModel.ordersSyncCompletedSubject and OrdersPresenter.ordersSyncCompleted
        // receive the same instance.
        this.ordersChangedSubject = DoubleCheck.provider((Provider<PublishSubject<OrdersSyncCompleted>>) eventSubjects::ordersSyncCompletedSubject);
        // printTicketSubject holds the subject from orderPrintCompletedSubject. OrdersViewModel
        // and TicketFragment both receive it through their orderPrintCompletedSubject fields.
        this.printTicketSubject = DoubleCheck.provider((Provider<PublishSubject<OrderPrintCompleted>>) eventSubjects::orderPrintCompletedSubject);
        // ticketUploadedSubject holds the subject from photoLongClickedSubject. TicketFragment
        // receives it as selectPhotosSubject.
        this.ticketUploadedSubject = DoubleCheck.provider((Provider<PublishSubject<PageCount>>) eventSubjects::photoLongClickedSubject);
    }

    /**
     * Fills App's members. androidInjector receives a new dispatching injector built over the
     * current activity map. Reading boxStore and mPosControllerPrinter here forces their creation
     * at injection time if nothing asked for them earlier.
     */
    private App injectApp(App app) {
        app.androidInjector = this.dispatchingActivityInjector();
        AppFieldInjector.setBoxStore(app, this.boxStore.get());
        AppFieldInjector.setPrinter(app, this.mPosControllerPrinter.get());
        return app;
    }

    /**
     * Stores app before initialize runs. The modules arrive from AppComponentBuilderImpl.build,
     * which creates fresh ones for each component.
     */
    private DaggerAppComponent(PreferencesProvider preferencesProvider, DataModule dataModule, NetworkModule networkModule, EventSubjects eventSubjects,
                               App app) {
        this.app = app;
        initialize(preferencesProvider, dataModule, networkModule, eventSubjects, app);
    }

    /**
     * Entry point: seed the App on the returned builder, call build, then call inject(App) on the
     * result.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilderImpl();
    }

    /**
     * Builds the same shape as the aicComplianceDataMapper provider. provideOrderMapper uses it
     * directly, skipping the provider.
     */
    private AicComplianceDataMapper createAicComplianceDataMapper() {
        return new AicComplianceDataMapper(new AicComplianceGradeMapper());
    }

    /**
     * The empty second map means lookups go by class only. For example, injecting a LoginActivity
     * finds LoginActivity.class, calls loginActivitySubcomponentBuilder.get(), and passes the
     * activity to create; the subcomponent then injects it. An object whose class has no entry
     * cannot be injected.
     */
    private DispatchingAndroidInjector<Object> dispatchingActivityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(this.activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Three entries, matching the capacity of 3. The keys are exact classes, which is why the same
     * three also appear in each activity's fragment map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
                .put(MainActivity.class, (Provider) this.mainActivitySubcomponentBuilder)
                .put(LoginActivity.class, (Provider) this.loginActivitySubcomponentBuilder)
                .put(PushService.class, (Provider) this.pushServiceSubcomponentBuilder).build();
    }

    /**
     * Builds the same graph as the orderMapper provider, but fresh on each call. Both activities'
     * OrderListUseCase builds receive one through this method.
     */
    private OrderMapper provideOrderMapper() {
        return new OrderMapper(new CompanyInfoMapper(), new ComplianceIssueMapper(), new ExportDetailsMapper(), new GradeMapper(),
                this.createAicComplianceDataMapper());
    }

    /**
     * The App must call this once the component is built. Until then, androidInjector is unset and
     * no activity or service can be injected.
     */
    @Override
    public void inject(App app) {
        this.injectApp(app);
    }

    /**
     * Holds the seeded App until build. Each build creates new module objects and a new component,
     * so two builds give two graphs whose cached providers share nothing.
     */
    private static final class AppComponentBuilderImpl extends AppComponent.Builder {
        private App app;

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if seedInstance was never called, so a component never
            // exists without its App.
            Preconditions.checkBuilderRequirement(this.app, App.class);
            return new DaggerAppComponent(new PreferencesProvider(), new DataModule(), new NetworkModule(), new EventSubjects(), this.app);
        }

        @Override
        public void seedInstance(App app) {
            // Rejects null at once with a NullPointerException, so build never sees a null App
            // that was passed in explicitly.
            this.app = Preconditions.checkNotNull(app);
        }
    }

    /**
     * Injects PushService from application-level state. It keeps no providers of its own.
     */
    private final class PushServiceSubcomponentImpl implements PushServiceSubcomponent {
        /**
         * The two subjects are the same cached instances MainActivity receives. interactor is a
         * new PushTokenStorer on each injection.
         */
        private PushService injectPushService(PushService service) {
            service.app = DaggerAppComponent.this.app;
            service.remotePrintAndUploadSubject = DaggerAppComponent.this.infoPanelSubject.get();
            service.remoteUpdateOrderSubject = DaggerAppComponent.this.searchQuerySubject.get();
            service.interactor = this.pushmessagehandler();
            return service;
        }

        private PushServiceSubcomponentImpl(PushService service) {
        }

        /**
         * Wraps a fresh StorePushTokenUseCase. Only the push token repository underneath is shared
         * with the rest of the graph.
         */
        private PushTokenStorer pushmessagehandler() {
            return new PushTokenStorer(this.pushNotifier());
        }

        /**
         * Each call builds a new use case over the cached push token repository.
         */
        private StorePushTokenUseCase pushNotifier() {
            return new StorePushTokenUseCase(DaggerAppComponent.this.pushTokenRepository.get());
        }

        @Override
        public void inject(PushService service) {
            this.injectPushService(service);
        }
    }

    /**
     * Rejects a null service with a NullPointerException before building the subcomponent.
     */
    private final class PushServiceSubcomponentBuilderImpl implements PushServiceSubcomponent.Builder {
        @Override
        public PushServiceSubcomponent create(PushService service) {
            Preconditions.checkNotNull(service);
            return new PushServiceSubcomponentImpl(service);
        }
    }

    /**
     * One instance exists per LoginActivity injection. Its DoubleCheck fields cache the fragment
     * manager and context for that activity only. The six fragment factory providers feed this
     * activity's fragment map.
     */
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

        /**
         * The activity instance, widened by the raw cast, becomes appCompatActivity inside the
         * fragmentManager expression. context is built last because it reads appCompatActivity,
         * which would not yet be set if that line moved above it.
         */
        private void initialize(ActivityProviders activityProviders, LoginActivity activity) {
            this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityProviders,
                    this.appCompatActivity = DoubleCheck.provider((Provider) (this.activity = InstanceFactory.create(activity)))));
            // Each fragment factory provider returns a new builder on every get(), so every
            // fragment injection produces a new fragment subcomponent.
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
            // Cached per activity. Both Navigator builds in this subcomponent read it.
            this.context = DoubleCheck.provider(ActivityContextFactory.create(activityProviders, this.appCompatActivity));
        }

        /**
         * The fragment manager and fragment injector are set through MvpActivityMembersInjector.
         * Then a new LoginPresenter and a new Navigator are assigned, so a second injection of the
         * same activity replaces both.
         */
        private LoginActivity injectLoginActivity(LoginActivity activity) {
            MvpActivityMembersInjector.injectFragmentManager(activity, this.fragmentManager.get());
            MvpActivityMembersInjector.injectFragmentInjector(activity, this.fragmentInjector());
            activity.presenter = this.loginPresenter();
            activity.navigation = this.createMessageHelper();
            return activity;
        }

        private LoginActivitySubcomponentImpl(ActivityProviders activityProviders, LoginActivity activity) {
            this.initialize(activityProviders, activity);
        }

        /**
         * Each call creates a new use case over the shared Api.
         */
        private AuthenticateUserUseCase createAuthenticateUserUseCase() {
            return new AuthenticateUserUseCase(DaggerAppComponent.this.api.get());
        }

        /**
         * Receives both the shared photo repository and the Application.
         */
        private CleanOrphanPhotosUseCase createCleanOrphanPhotosUseCase() {
            return new CleanOrphanPhotosUseCase(DaggerAppComponent.this.photoRepository.get(), DaggerAppComponent.this.application.get());
        }

        /**
         * Returns a new dispatching injector on each call over this activity's nine-entry map. The
         * activity and each of its fragment subcomponents receive separate injector objects that
         * look up the same classes.
         */
        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(this.fragmentInjectorMap(), Collections.emptyMap());
        }

        private GetCompanyInfoRemoteUseCase createCompanyInfoRemoteUseCase() {
            return new GetCompanyInfoRemoteUseCase(DaggerAppComponent.this.api.get());
        }

        private GetPrinterUseCase createGetPrinterUseCase() {
            return new GetPrinterUseCase(DaggerAppComponent.this.printerRepository.get());
        }

        /**
         * Passes eight collaborators in constructor order. Six are new use cases; the interceptor,
         * repositories and Api beneath them are the shared application-level ones.
         */
        private LoginInteractor createLoginInteractor() {
            return new LoginInteractor(this.createAuthenticateUserUseCase(), this.createStoreUserUseCase(), this.createCompanyInfoRemoteUseCase(),
                    this.createStoreCompanyInfoUseCase(), this.createCleanOrphanPhotosUseCase(), DaggerAppComponent.this.serviceInterceptor.get(),
                    this.createGetPrinterUseCase(), this.createPushNotifier());
        }

        /**
         * Each call builds a whole new LoginInteractor graph and pairs it with the shared
         * SharedPreferences.
         */
        private LoginPresenter loginPresenter() {
            return new LoginPresenter(this.createLoginInteractor(), DaggerAppComponent.this.sharedPreferences.get());
        }

        /**
         * Nine entries: the three application-level factories plus six fragment factories that
         * build this activity's nested subcomponents. For example, an OrdersFragment maps to
         * listFragmentBuilder, whose builder creates a ListFragmentSubcomponentImpl.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilder)
                    .put(PushService.class, (Provider) DaggerAppComponent.this.pushServiceSubcomponentBuilder)
                    .put(SignatureFragment.class, (Provider) this.dialogFragmentBuilder)
                    .put(CompanyInfoFragment.class, (Provider) this.companyInfoFragmentBuilder)
                    .put(TicketFragment.class, (Provider) this.ticketFragmentBuilder)
                    .put(OrdersFragment.class, (Provider) this.listFragmentBuilder)
                    .put(PrinterFragment.class, (Provider) this.printerFragmentBuilder)
                    .put(SortFragment.class, (Provider) this.sortFragmentBuilder).build();
        }

        /**
         * Combines the cached activity context with the shared ResourceHelper.
         */
        private Navigator createMessageHelper() {
            return new Navigator(this.context.get(), DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Writes go to the same cached company info repository that the main activity reads
         * through GetCompanyInfoLocalUseCase.
         */
        private StoreCompanyInfoUseCase createStoreCompanyInfoUseCase() {
            return new StoreCompanyInfoUseCase(DaggerAppComponent.this.companyInfoRepository.get());
        }

        /**
         * Builds the same way as the push service's pushNotifier, over one shared push token
         * repository.
         */
        private StorePushTokenUseCase createPushNotifier() {
            return new StorePushTokenUseCase(DaggerAppComponent.this.pushTokenRepository.get());
        }

        /**
         * Wraps the shared user repository, which GetLoggedUserUseCase also reads on the main
         * side.
         */
        private StoreUserUseCase createStoreUserUseCase() {
            return new StoreUserUseCase(DaggerAppComponent.this.userRepository.get());
        }

        /**
         * Called by the dispatching injector after create. It must run before the activity uses
         * its presenter or navigation, since those fields are only set here.
         */
        @Override
        public void inject(LoginActivity activity) {
            this.injectLoginActivity(activity);
        }

        /**
         * The only fragment subcomponent here that uses ChildFragmentManagerFactory and
         * MvpChildFragmentMembersInjector; the other five use FragmentManagerFactory and
         * MvpDialogMembersInjector.
         */
        private final class SortFragmentSubcomponentImpl implements ReceiverSubcomponent {
            private Provider<SortFragment> sortFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            /**
             * The fragment instance becomes a Fragment provider, and the cached child fragment
             * manager is derived from it. Both caches last as long as this subcomponent.
             */
            private void initialize(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.fragmentManager = DoubleCheck.provider(ChildFragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.sortFragment = InstanceFactory.create(sortFragment)))));
            }

            /**
             * fragmentInjector comes from the enclosing activity, so fragments nested inside
             * SortFragment resolve through the same nine classes.
             */
            private SortFragment injectSortFragment(SortFragment instance) {
                MvpChildFragmentMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpChildFragmentMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.createSortPresenter();
                return instance;
            }

            private SortFragmentSubcomponentImpl(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.initialize(module, sortFragment);
            }

            /**
             * Each call builds a new use case over the shared search-and-sort repository.
             */
            private GetSearchAndSortUseCase createGetSearchAndSortUseCase() {
                return new GetSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
            }

            /**
             * Operates on the same cached order repository that OrderListUseCase observes.
             */
            private RefreshOrdersUseCase createRefreshOrdersUseCase() {
                return new RefreshOrdersUseCase(DaggerAppComponent.this.orderRepository.get());
            }

            private SaveSearchAndSortUseCase createSaveSearchAndSortUseCase() {
                return new SaveSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
            }

            /**
             * Arguments go in constructor order: save, get, then refresh. Swapping the first two
             * would not compile only if their types differ, which they do here.
             */
            private SortInteractor createSortInteractor() {
                return new SortInteractor(this.createSaveSearchAndSortUseCase(), this.createGetSearchAndSortUseCase(),
                        this.createRefreshOrdersUseCase());
            }

            /**
             * A new presenter over a new interactor on every injection.
             */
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
                // Rejects null, then supplies a fresh ChildFragmentManagerProvider module for each
                // sort fragment.
                Preconditions.checkNotNull(instance);
                return new SortFragmentSubcomponentImpl(new ChildFragmentManagerProvider(), instance);
            }
        }

        /**
         * Builds the printer settings screen. Its interactor mixes an activity-level
         * GetPrinterUseCase with its own SavePrinterUseCase, both over one printer repository.
         */
        private final class PrinterFragmentSubcomponentImpl implements FragmentSubcomponent {
            private Provider<PrinterFragment> printerFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            /**
             * Same pattern as the sort fragment, but the fragment manager comes from
             * FragmentManagerFactory instead of the child-fragment variant.
             */
            private void initialize(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.printerFragment = InstanceFactory.create(printerFragment)))));
            }

            /**
             * Sets the fragment manager, the activity's fragment injector and a fresh
             * PrinterPresenter.
             */
            private PrinterFragment injectPrinterFragment(PrinterFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.createPrinterPresenter();
                return instance;
            }

            private PrinterFragmentSubcomponentImpl(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.initialize(module, printerFragment);
            }

            private PrinterInteractor createPrinterInteractor() {
                // Reads through the enclosing activity's createGetPrinterUseCase and writes
                // through this subcomponent's SavePrinterUseCase. Saved printer settings are
                // visible to later reads because both wrap the cached printer repository.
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
                // Rejects a null fragment, then gives each printer fragment a fresh
                // FragmentChildManagerProvider module.
                Preconditions.checkNotNull(instance);
                return new PrinterFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        /**
         * Builds OrdersFragment and its presenter for the login activity's fragment map.
         */
        private final class ListFragmentSubcomponentImpl implements ViewSubcomponent {
            private Provider<OrdersFragment> listFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, OrdersFragment listFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.listFragment = InstanceFactory.create(listFragment)))));
            }

            /**
             * listPresenter builds and field-injects the presenter before it is assigned.
             * orderSelectedSubject is the cached loadOrderSubject instance that MainActivity also
             * holds.
             */
            private OrdersFragment injectListFragment(OrdersFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.listPresenter();
                instance.orderSelectedSubject = DaggerAppComponent.this.refreshSubject.get();
                return instance;
            }

            /**
             * Runs after the OrdersPresenter constructor, so requestRefreshSubject and
             * ordersSyncCompleted are still null while the constructor runs.
             */
            private OrdersPresenter injectListPresenter(OrdersPresenter instance) {
                instance.requestRefreshSubject = DaggerAppComponent.this.resumeSubject.get();
                instance.ordersSyncCompleted = DaggerAppComponent.this.ordersChangedSubject.get();
                return instance;
            }

            private ListFragmentSubcomponentImpl(FragmentChildManagerProvider module, OrdersFragment listFragment) {
                this.initialize(module, listFragment);
            }

            /**
             * The constructor and the field injection happen together here, so the fragment never
             * sees a presenter without its subjects.
             */
            private OrdersPresenter listPresenter() {
                return this.injectListPresenter(new OrdersPresenter(this.createOrderListUseCase()));
            }

            /**
             * The repositories are shared, but provideOrderMapper builds a new OrderMapper graph
             * for each use case, separate from the one inside OrderRepositoryImpl.
             */
            private OrderListUseCase createOrderListUseCase() {
                return new OrderListUseCase(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.searchAndSortRepository.get(),
                        DaggerAppComponent.this.provideOrderMapper());
            }

            @Override
            public void inject(OrdersFragment instance) {
                this.injectListFragment(instance);
            }
        }

        private final class ListFragmentSubcomponentBuilderImpl implements ViewSubcomponent.Builder {
            @Override
            public ViewSubcomponent create(OrdersFragment instance) {
                // Rejects null and gives each orders fragment a new module and therefore a new
                // cached fragment manager.
                Preconditions.checkNotNull(instance);
                return new ListFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        /**
         * Builds TicketFragment, its presenter and six use cases on each injection, reaching
         * shared state through the repositories, the Api and four subjects.
         */
        private final class TicketFragmentSubcomponentImpl implements ProviderSubcomponent {
            private Provider<TicketFragment> ticketFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.ticketFragment = InstanceFactory.create(ticketFragment)))));
            }

            /**
             * The fragment receives two cached subjects and the shared DialogHelper.INSTANCE.
             * ticketPresenter, called in between, adds three more subjects to the presenter.
             */
            private TicketFragment injectTicketFragment(TicketFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                instance.orderPrintCompletedSubject = DaggerAppComponent.this.printTicketSubject.get();
                instance.presenter = this.ticketPresenter();
                instance.dialogHelper = DialogHelper.INSTANCE;
                instance.selectPhotosSubject = DaggerAppComponent.this.ticketUploadedSubject.get();
                return instance;
            }

            /**
             * Runs after the TicketPresenter constructor, so the three subject fields are still
             * null during construction. They are the same instances MainActivity holds.
             */
            private TicketPresenter injectTicketPresenter(TicketPresenter instance) {
                instance.uploadTicketSubject = DaggerAppComponent.this.logoutSubject.get();
                instance.printTicketSubject = DaggerAppComponent.this.searchQueryResetSubject.get();
                instance.printAndUploadSubject = DaggerAppComponent.this.printerSubject.get();
                return instance;
            }

            private TicketFragmentSubcomponentImpl(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.initialize(module, ticketFragment);
            }

            private UpdatePhotoUseCase createUpdatePhotoUseCase() {
                return new UpdatePhotoUseCase(DaggerAppComponent.this.photoRepository.get());
            }

            /**
             * Each call wraps the shared order repository in a new use case.
             */
            private GetOrderUseCase createGetOrderUseCase() {
                return new GetOrderUseCase(DaggerAppComponent.this.orderRepository.get());
            }

            /**
             * Reads from the same cached ticket repository that SaveTicketUseCase writes.
             */
            private GetTicketUseCase createGetTicketUseCase() {
                return new GetTicketUseCase(DaggerAppComponent.this.ticketRepository.get());
            }

            /**
             * Saves through the shared photo request repository, which the main activity's get and
             * delete use cases also use.
             */
            private SavePhotoRequestUseCase createSavePhotoRequestUseCase() {
                return new SavePhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
            }

            /**
             * Receives both the ticket and the order repositories, so one use case can touch both
             * stores.
             */
            private SaveTicketUseCase createSaveTicketUseCase() {
                return new SaveTicketUseCase(DaggerAppComponent.this.ticketRepository.get(), DaggerAppComponent.this.orderRepository.get());
            }

            /**
             * Needs the photo repository and the Api, so it can act both locally and remotely.
             */
            private DeletePhotoUseCase createDeletePhotoUseCase() {
                return new DeletePhotoUseCase(DaggerAppComponent.this.photoRepository.get(), DaggerAppComponent.this.api.get());
            }

            /**
             * Passes six use cases in constructor order; GetPhotosUseCase is built inline over the
             * shared photo repository.
             */
            private TicketInteractor ticketInteractor() {
                return new TicketInteractor(this.createGetOrderUseCase(), this.createGetTicketUseCase(), this.createSaveTicketUseCase(),
                        new GetPhotosUseCase(DaggerAppComponent.this.photoRepository.get()), this.createDeletePhotoUseCase(), this.createSavePhotoRequestUseCase());
            }

            /**
             * Builds the presenter and field-injects it in one step, so the fragment only ever
             * receives a presenter that already has its subjects.
             */
            private TicketPresenter ticketPresenter() {
                return this.injectTicketPresenter(new TicketPresenter(this.ticketInteractor()));
            }

            @Override
            public void inject(TicketFragment instance) {
                this.injectTicketFragment(instance);
            }
        }

        private final class TicketFragmentSubcomponentBuilderImpl implements ProviderSubcomponent.Builder {
            @Override
            public ProviderSubcomponent create(TicketFragment instance) {
                // Rejects null, then gives each ticket fragment a fresh module.
                Preconditions.checkNotNull(instance);
                return new TicketFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        /**
         * Builds CompanyInfoFragment. Its presenter takes nothing from the application graph.
         */
        private final class CompanyInfoFragmentSubcomponentImpl implements ActivitySubcomponent {
            private Provider<CompanyInfoFragment> companyInfoFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.companyInfoFragment = InstanceFactory.create(companyInfoFragment)))));
            }

            /**
             * Only the fragment manager, the activity's fragment injector and a fresh presenter
             * are set.
             */
            private CompanyInfoFragment injectCompanyInfoFragment(CompanyInfoFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.companyInfoPresenter();
                return instance;
            }

            private CompanyInfoFragmentSubcomponentImpl(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.initialize(module, companyInfoFragment);
            }

            /**
             * CompanyInfoInteractor is built with no arguments, so this screen reads no shared
             * repository through this wiring.
             */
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

        /**
         * Builds SignatureFragment, registered under that class in the fragment map, with a
         * presenter that takes no dependencies.
         */
        private final class DialogFragmentSubcomponentImpl implements ServiceSubcomponent {
            private Provider<SignatureFragment> dialogFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, SignatureFragment dialogFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.dialogFragment = InstanceFactory.create(dialogFragment)))));
            }

            /**
             * Each injection creates a new SignaturePresenter with no constructor arguments.
             */
            private SignatureFragment injectDialogFragment(SignatureFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, LoginActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = new SignaturePresenter();
                return instance;
            }

            private DialogFragmentSubcomponentImpl(FragmentChildManagerProvider module, SignatureFragment dialogFragment) {
                this.initialize(module, dialogFragment);
            }

            @Override
            public void inject(SignatureFragment instance) {
                this.injectDialogFragment(instance);
            }
        }

        private final class DialogFragmentSubcomponentBuilderImpl implements ServiceSubcomponent.Builder {
            @Override
            public ServiceSubcomponent create(SignatureFragment instance) {
                // Rejects null and supplies a fresh module per signature fragment.
                Preconditions.checkNotNull(instance);
                return new DialogFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }
    }

    /**
     * Rejects null and passes a new ActivityProviders module, so cached activity-level objects are
     * not shared between login activities.
     */
    private final class LoginActivitySubcomponentBuilderImpl implements LoginActivitySubcomponent.Factory {
        @Override
        public LoginActivitySubcomponent create(LoginActivity instance) {
            Preconditions.checkNotNull(instance);
            return new LoginActivitySubcomponentImpl(new ActivityProviders(), instance);
        }
    }

    /**
     * One instance exists per MainActivity injection. Compared with the login activity, it adds an
     * AppModule-derived appCompatActivity, a cached FirebaseAnalytics, and the large
     * OrdersViewModel graph behind PrintPresenter.
     */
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

        /**
         * ActionBarFactory turns the activity provider into appCompatActivity. fragmentManager and
         * context both read it, so its inline assignment must come before them.
         */
        private void initialize(AppModule mainActivityModule, ActivityProviders activityProviders, MainActivity activity) {
            this.fragmentManager = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityProviders,
                    this.appCompatActivity = DoubleCheck.provider(ActionBarFactory.create(mainActivityModule,
                            this.activity = InstanceFactory.create(activity)))));
            // Fresh builder on each get(), matching the login activity's fragment factory
            // providers.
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
            // Cached per activity subcomponent. It is read only when createMainPresenter runs
            // during injection.
            this.firebaseAnalytics = DoubleCheck.provider(AnalyticsFactory.create(mainActivityModule, this.activity));
            // Must follow the appCompatActivity assignment above, whose current value it reads.
            this.context = DoubleCheck.provider(ActivityContextFactory.create(activityProviders, this.appCompatActivity));
        }

        /**
         * Assigns seven cached subjects, then builds the presenter. That presenter build creates
         * the whole OrdersViewModel graph, so it is the costliest step of this injection.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            MvpActivityMembersInjector.injectFragmentManager(activity, this.fragmentManager.get());
            MvpActivityMembersInjector.injectFragmentInjector(activity, this.fragmentInjector());
            activity.printAndUploadSubject = DaggerAppComponent.this.printerSubject.get();
            activity.uploadTicketSubject = DaggerAppComponent.this.logoutSubject.get();
            activity.remotePrintAndUploadSubject = DaggerAppComponent.this.infoPanelSubject.get();
            activity.loadOrderSubject = DaggerAppComponent.this.refreshSubject.get();
            activity.updateOrderSubject = DaggerAppComponent.this.searchQuerySubject.get();
            activity.printTicketSubject = DaggerAppComponent.this.searchQueryResetSubject.get();
            activity.requestRefreshSubject = DaggerAppComponent.this.resumeSubject.get();
            activity.presenter = this.createMainPresenter();
            activity.navigation = this.createMessageHelper();
            return activity;
        }

        /**
         * Runs after the OrdersViewModel constructor, so its three subject fields are still null
         * during construction. unauthorizedRequest is the same session-expired subject handed to
         * ServiceInterceptorModule.
         */
        private OrdersViewModel injectMainInteractor(OrdersViewModel instance) {
            instance.ordersSyncCompletedSubject = DaggerAppComponent.this.ordersChangedSubject.get();
            instance.orderPrintCompletedSubject = DaggerAppComponent.this.printTicketSubject.get();
            instance.unauthorizedRequest = DaggerAppComponent.this.sessionExpiredSubject.get();
            return instance;
        }

        /**
         * Modules come from MainActivitySubcomponentBuilderImpl.create, new for each activity.
         */
        private MainActivitySubcomponentImpl(AppModule mainActivityModule, ActivityProviders activityProviders, MainActivity activity) {
            this.initialize(mainActivityModule, activityProviders, activity);
        }

        /**
         * Built from the shared user repository and the shared interceptor.
         */
        private GetLoggedUserUseCase createUserSessionUseCase() {
            return new GetLoggedUserUseCase(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.serviceInterceptor.get());
        }

        /**
         * Called directly by createMainInteractor, by createTicketFetcher and by the ticket
         * fragment, giving a new use case each time over one order repository.
         */
        private GetOrderUseCase createGetOrderUseCase() {
            return new GetOrderUseCase(DaggerAppComponent.this.orderRepository.get());
        }

        /**
         * Deletes through the same photo request repository that the ticket fragment's
         * SavePhotoRequestUseCase writes.
         */
        private DeletePhotoRequestUseCase createDeletePhotoRequestUseCase() {
            return new DeletePhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
        }

        /**
         * Also called by the printer fragment subcomponent. Both callers receive their own use
         * case over one repository.
         */
        private GetPrinterUseCase createGetPrinterUseCase() {
            return new GetPrinterUseCase(DaggerAppComponent.this.printerRepository.get());
        }

        /**
         * Also used by SortFragmentSubcomponentImpl, so the sort screen and OrdersViewModel read
         * one stored search-and-sort state.
         */
        private GetSearchAndSortUseCase createGetSearchAndSortUseCase() {
            return new GetSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
        }

        /**
         * Passes six arguments; the three use cases it shares types with RemoteTicketFetcher are
         * built again here rather than reused.
         */
        private TicketFetcher createTicketFetcher() {
            return new TicketFetcher(this.createGetOrderUseCase(), this.createGetOrderWithCompanyUseCase(), this.createDownloadSignatureUseCase(),
                    this.createGetTicketUseCase(), this.createSaveTicketUseCase(), DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Builds its own GetOrderWithCompanyUseCase, DownloadSignatureUseCase and
         * SaveTicketUseCase instances.
         */
        private RemoteTicketFetcher createRemoteTicketFetcher() {
            return new RemoteTicketFetcher(this.createGetOrderWithCompanyUseCase(), this.createDownloadSignatureUseCase(),
                    this.createSaveTicketUseCase());
        }

        /**
         * Wraps the shared ticket repository; the main TicketFragment's interactor also uses this
         * method.
         */
        private GetTicketUseCase createGetTicketUseCase() {
            return new GetTicketUseCase(DaggerAppComponent.this.ticketRepository.get());
        }

        /**
         * Passes 29 arguments in constructor order. Nested builds repeat use cases. For example,
         * createGetOrderWithCompanyUseCase runs three times: directly, inside createTicketFetcher
         * and inside createRemoteTicketFetcher. createSaveTicketUseCase also runs three times and
         * createGetOrderUseCase twice. These copies share only the repositories, Api and
         * ResourceHelper beneath them. The view model is field-injected before it is returned.
         */
        private OrdersViewModel createMainInteractor() {
            return this.injectMainInteractor(new OrdersViewModel(this.createUserSessionUseCase(), this.createSyncSettingsUseCase(),
                    this.createGetOrdersUseCase(), this.createGetOrderWithCompanyUseCase(), this.createTicketLocalFetcher(),
                    this.createSaveTicketUseCase(), this.createMergeOrdersUseCase(), this.createClearOrdersUseCase(), this.createGetOrderUseCase(),
                    this.createOrderSyncUseCase(), this.createGetPushTokenUseCase(), this.createListOrdersUseCase(),
                    this.createSendPushTokenUseCase(), this.createGetPrinterUseCase(), this.createPrintTicketUseCase(),
                    this.createPrinterScanUseCase(), this.createConnectAndPrintUseCase(), new UpdatePhotoUseCase(DaggerAppComponent.this.photoRepository.get()),
                    this.createGetPhotoRequestUseCase(), this.createDeletePhotoRequestUseCase(), this.createResizePhotoUseCase(),
                    this.createSyncPhotosUseCase(), this.createTicketFetcher(), this.createRemoteTicketFetcher(),
                    this.createSaveSearchAndSortUseCase(), this.createGetSearchAndSortUseCase(), this.createRefreshOrdersUseCase(),
                    DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.sharedPreferences.get()));
        }

        /**
         * Combines a new OrdersViewModel with the activity's cached FirebaseAnalytics and the
         * shared ResourceHelper.
         */
        private PrintPresenter createMainPresenter() {
            return new PrintPresenter(this.createMainInteractor(), this.firebaseAnalytics.get(), DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Has the same nine class keys as the login activity's map. Here the six fragment
         * factories build MainActivitySubcomponentImpl's nested subcomponents, which reuse this
         * activity's use case factory methods.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
                    .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder)
                    .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentBuilder)
                    .put(PushService.class, (Provider) DaggerAppComponent.this.pushServiceSubcomponentBuilder)
                    .put(SignatureFragment.class, (Provider) this.dialogFragmentBuilder)
                    .put(CompanyInfoFragment.class, (Provider) this.companyInfoFragmentBuilder)
                    .put(TicketFragment.class, (Provider) this.ticketFragmentBuilder)
                    .put(OrdersFragment.class, (Provider) this.listFragmentBuilder)
                    .put(PrinterFragment.class, (Provider) this.printerFragmentBuilder)
                    .put(SortFragment.class, (Provider) this.sortFragmentBuilder).build();
        }

        /**
         * Uses this activity's cached context, so the Navigator is tied to the MainActivity being
         * injected.
         */
        private Navigator createMessageHelper() {
            return new Navigator(this.context.get(), DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Serves OrdersViewModel and the main SortFragment's interactor, each receiving its own
         * instance.
         */
        private RefreshOrdersUseCase createRefreshOrdersUseCase() {
            return new RefreshOrdersUseCase(DaggerAppComponent.this.orderRepository.get());
        }

        /**
         * Needs only the Application, so no screen state flows into photo resizing.
         */
        private ResizePhotoUseCase createResizePhotoUseCase() {
            return new ResizePhotoUseCase(DaggerAppComponent.this.application.get());
        }

        /**
         * createClearOrdersUseCase builds a CreateTicketFromOrder over the order and ticket
         * repositories. It is the eighth OrdersViewModel argument.
         */
        private CreateTicketFromOrder createClearOrdersUseCase() {
            return new CreateTicketFromOrder(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.ticketRepository.get());
        }

        /**
         * createMergeOrdersUseCase builds a CreateTicketsFromOrders over the same two
         * repositories. It is the seventh OrdersViewModel argument.
         */
        private CreateTicketsFromOrders createMergeOrdersUseCase() {
            return new CreateTicketsFromOrders(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.ticketRepository.get());
        }

        private GetPhotosUseCase createGetPhotosUseCase() {
            return new GetPhotosUseCase(DaggerAppComponent.this.photoRepository.get());
        }

        /**
         * Writes the stored sort state that GetSearchAndSortUseCase reads from the same
         * repository.
         */
        private SaveSearchAndSortUseCase createSaveSearchAndSortUseCase() {
            return new SaveSearchAndSortUseCase(DaggerAppComponent.this.searchAndSortRepository.get());
        }

        /**
         * Uses the ResourceHelper and the Application, and goes into UploadTicketUseCase.
         */
        private CreateSignatureFileUseCase createCreateSignatureFileUseCase() {
            return new CreateSignatureFileUseCase(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.application.get());
        }

        /**
         * Same two inputs as the signature file use case. Both feed UploadTicketUseCase.
         */
        private CreateTicketPdfUseCase createCreateTicketPdfUseCase() {
            return new CreateTicketPdfUseCase(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.application.get());
        }

        /**
         * Called by both ticket fetchers, by OrdersViewModel and by the ticket fragment. Each call
         * wraps the shared ticket and order repositories.
         */
        private SaveTicketUseCase createSaveTicketUseCase() {
            return new SaveTicketUseCase(DaggerAppComponent.this.ticketRepository.get(), DaggerAppComponent.this.orderRepository.get());
        }

        /**
         * Combines a print data converter, a PrinterConnectUseCase, a fresh PrintUseCase and the
         * ResourceHelper. None of these receives the cached printer controller or the printer
         * repository through this wiring.
         */
        private ConnectAndPrintUseCase createConnectAndPrintUseCase() {
            return new ConnectAndPrintUseCase(this.createConvertTicketIntoPrintDataUseCase(), this.createPrinterConnectUseCase(),
                    new PrintUseCase(), DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * ObserveOrders reads the shared order repository, the same one the sync and refresh use
         * cases write.
         */
        private ObserveOrders createListOrdersUseCase() {
            return new ObserveOrders(DaggerAppComponent.this.orderRepository.get());
        }

        /**
         * Subscribes through the same push token repository that StorePushTokenUseCase writes.
         */
        private SubscribePushTokenUseCase createGetPushTokenUseCase() {
            return new SubscribePushTokenUseCase(DaggerAppComponent.this.pushTokenRepository.get());
        }

        /**
         * A TicketUploader over the shared Api, used only inside UploadTicketUseCase.
         */
        private TicketUploader createUploadTicketUseCase() {
            return new TicketUploader(DaggerAppComponent.this.api.get());
        }

        /**
         * Each call creates a new uploader over the shared Api.
         */
        private UploadPhotoUseCase createUploadPhotoUseCase() {
            return new UploadPhotoUseCase(DaggerAppComponent.this.api.get());
        }

        /**
         * Pairs a fresh UploadPhotoUseCase with the shared photo repository.
         */
        private SyncPhotosUseCase createSyncPhotosUseCase() {
            return new SyncPhotosUseCase(this.createUploadPhotoUseCase(), DaggerAppComponent.this.photoRepository.get());
        }

        /**
         * Remote removal over the shared Api. DeleteOnLogoutUseCase is its only caller here.
         */
        private RemovePushTokenUseCase createRemovePushTokenUseCase() {
            return new RemovePushTokenUseCase(DaggerAppComponent.this.api.get());
        }

        /**
         * createTicketLocalFetcher returns an UploadTicketUseCase built from the PDF, signature
         * file and uploader use cases, in that order. It is the fifth OrdersViewModel argument.
         */
        private UploadTicketUseCase createTicketLocalFetcher() {
            return new UploadTicketUseCase(this.createCreateTicketPdfUseCase(), this.createCreateSignatureFileUseCase(),
                    this.createUploadTicketUseCase());
        }

        /**
         * createPrinterScanUseCase returns a PrintTicketTask wrapping a new OpenPrinterTask.
         */
        private PrintTicketTask createPrinterScanUseCase() {
            return new PrintTicketTask(this.createPrinterDiscovery(), DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Wraps a new ConnectPrinterUseCase together with the ResourceHelper.
         */
        private PrintTicketUseCase createPrintTicketUseCase() {
            return new PrintTicketUseCase(this.createConnectPrinterUseCase(), DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Every OpenPrinterTask receives the same cached BixolonPrinter and printer repository.
         */
        private OpenPrinterTask createPrinterDiscovery() {
            return new OpenPrinterTask(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.bluetoothHelper.get(),
                    DaggerAppComponent.this.printerRepository.get());
        }

        /**
         * Receives the same MPosControllerPrinter that injectApp stores on App, so printing and
         * the App share one printer controller.
         */
        private ConnectPrinterUseCase createConnectPrinterUseCase() {
            return new ConnectPrinterUseCase(DaggerAppComponent.this.resourceHelper.get(), DaggerAppComponent.this.mPosControllerPrinter.get(),
                    DaggerAppComponent.this.printerRepository.get());
        }

        /**
         * Needs only the ResourceHelper; it receives no printer object through this wiring.
         */
        private PrinterConnectUseCase createPrinterConnectUseCase() {
            return new PrinterConnectUseCase(DaggerAppComponent.this.resourceHelper.get());
        }

        private ConvertTicketIntoPrintDataUseCase createConvertTicketIntoPrintDataUseCase() {
            return new ConvertTicketIntoPrintDataUseCase(DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Receives the ticket, order and photo repositories together, all shared instances.
         */
        private OrderSyncUseCase createOrderSyncUseCase() {
            return new OrderSyncUseCase(DaggerAppComponent.this.ticketRepository.get(), DaggerAppComponent.this.orderRepository.get(),
                    DaggerAppComponent.this.photoRepository.get());
        }

        /**
         * createSyncSettingsUseCase builds a DeleteOnLogoutUseCase from the user and push token
         * repositories, a fresh RemovePushTokenUseCase and the shared SharedPreferences. It is the
         * second OrdersViewModel argument.
         */
        private DeleteOnLogoutUseCase createSyncSettingsUseCase() {
            return new DeleteOnLogoutUseCase(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.pushTokenRepository.get(),
                    this.createRemovePushTokenUseCase(), DaggerAppComponent.this.sharedPreferences.get());
        }

        /**
         * Reads through the shared photo request repository.
         */
        private GetPhotoRequestUseCase createGetPhotoRequestUseCase() {
            return new GetPhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
        }

        /**
         * Combines the shared Api with the SharedPreferences that LoginPresenter also receives.
         */
        private UploadPushTokenUseCase createSendPushTokenUseCase() {
            return new UploadPushTokenUseCase(DaggerAppComponent.this.api.get(), DaggerAppComponent.this.sharedPreferences.get());
        }

        private GetLoggedUserUseCase createGetUserUseCase() {
            return new GetLoggedUserUseCase(DaggerAppComponent.this.userRepository.get(), DaggerAppComponent.this.serviceInterceptor.get());
        }

        /**
         * A new dispatching injector over this activity's map on each call. The activity and every
         * nested fragment subcomponent request their own.
         */
        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(this.fragmentInjectorMap(), Collections.emptyMap());
        }

        /**
         * Each call builds its own GetCompanyInfoLocalUseCase. With three calls per
         * OrdersViewModel build, that is three local company info use cases over one repository.
         */
        private GetOrderWithCompanyUseCase createGetOrderWithCompanyUseCase() {
            return new GetOrderWithCompanyUseCase(DaggerAppComponent.this.api.get(), this.createCompanyInfoLocalUseCase(),
                    DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Each call wraps the shared Api.
         */
        private GetOrdersUseCase createGetOrdersUseCase() {
            return new GetOrdersUseCase(DaggerAppComponent.this.api.get());
        }

        /**
         * Only the ResourceHelper is passed in.
         */
        private DownloadSignatureUseCase createDownloadSignatureUseCase() {
            return new DownloadSignatureUseCase(DaggerAppComponent.this.resourceHelper.get());
        }

        /**
         * Reads the cached company info repository that the login path filled through
         * StoreCompanyInfoUseCase.
         */
        private GetCompanyInfoLocalUseCase createCompanyInfoLocalUseCase() {
            return new GetCompanyInfoLocalUseCase(DaggerAppComponent.this.companyInfoRepository.get());
        }

        /**
         * Called by the dispatching injector after create, so a MainActivity's fields exist only
         * after this call.
         */
        @Override
        public void inject(MainActivity activity) {
            this.injectMainActivity(activity);
        }

        /**
         * Unlike the login activity's sort subcomponent, this one builds its interactor from
         * MainActivitySubcomponentImpl's factory methods instead of its own.
         */
        private final class SortFragmentSubcomponentImpl implements ReceiverSubcomponent {
            private Provider<SortFragment> sortFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            /**
             * Uses the child-fragment factory, so the cached fragment manager comes from
             * ChildFragmentManagerFactory.
             */
            private void initialize(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.fragmentManager = DoubleCheck.provider(ChildFragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.sortFragment = InstanceFactory.create(sortFragment)))));
            }

            /**
             * The fragment injector is the main activity's, so fragments nested in SortFragment
             * resolve through the main activity's map.
             */
            private SortFragment injectSortFragment(SortFragment instance) {
                MvpChildFragmentMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpChildFragmentMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.createSortPresenter();
                return instance;
            }

            private SortFragmentSubcomponentImpl(ChildFragmentManagerProvider module, SortFragment sortFragment) {
                this.initialize(module, sortFragment);
            }

            /**
             * Save, get and refresh are built by the enclosing activity, each as a new instance
             * over the shared repositories.
             */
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
                // Rejects null and creates a new ChildFragmentManagerProvider for each sort
                // fragment.
                Preconditions.checkNotNull(instance);
                return new SortFragmentSubcomponentImpl(new ChildFragmentManagerProvider(), instance);
            }
        }

        /**
         * Builds the printer settings screen inside MainActivity, like the login activity's
         * printer subcomponent.
         */
        private final class PrinterFragmentSubcomponentImpl implements FragmentSubcomponent {
            private Provider<PrinterFragment> printerFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            /**
             * The printer fragment instance feeds a cached Fragment provider and a cached
             * FragmentManagerFactory manager.
             */
            private void initialize(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.printerFragment = InstanceFactory.create(printerFragment)))));
            }

            /**
             * Sets the manager, the main activity's fragment injector and a new PrinterPresenter.
             */
            private PrinterFragment injectPrinterFragment(PrinterFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.createPrinterPresenter();
                return instance;
            }

            private PrinterFragmentSubcomponentImpl(FragmentChildManagerProvider module, PrinterFragment printerFragment) {
                this.initialize(module, printerFragment);
            }

            /**
             * Reads through the activity's createGetPrinterUseCase and saves through this
             * subcomponent's own use case, both over the cached printer repository.
             */
            private PrinterInteractor createPrinterInteractor() {
                return new PrinterInteractor(MainActivitySubcomponentImpl.this.createGetPrinterUseCase(), this.createSavePrinterUseCase());
            }

            private PrinterPresenter createPrinterPresenter() {
                return new PrinterPresenter(this.createPrinterInteractor());
            }

            /**
             * Writes to the same printer repository that OpenPrinterTask and ConnectPrinterUseCase
             * read.
             */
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
                // Rejects null and gives each printer fragment a fresh module.
                Preconditions.checkNotNull(instance);
                return new PrinterFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        /**
         * Builds OrdersFragment inside MainActivity with the same wiring as the login activity's
         * list subcomponent.
         */
        private final class ListFragmentSubcomponentImpl implements ViewSubcomponent {
            private Provider<OrdersFragment> listFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, OrdersFragment listFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.listFragment = InstanceFactory.create(listFragment)))));
            }

            /**
             * The presenter is built and field-injected first. orderSelectedSubject is the cached
             * loadOrderSubject that this MainActivity also receives.
             */
            private OrdersFragment injectListFragment(OrdersFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.listPresenter();
                instance.orderSelectedSubject = DaggerAppComponent.this.refreshSubject.get();
                return instance;
            }

            /**
             * Runs after construction, so OrdersPresenter cannot rely on these two subjects inside
             * its constructor.
             */
            private OrdersPresenter injectListPresenter(OrdersPresenter instance) {
                instance.requestRefreshSubject = DaggerAppComponent.this.resumeSubject.get();
                instance.ordersSyncCompleted = DaggerAppComponent.this.ordersChangedSubject.get();
                return instance;
            }

            private ListFragmentSubcomponentImpl(FragmentChildManagerProvider module, OrdersFragment listFragment) {
                this.initialize(module, listFragment);
            }

            /**
             * Bundles construction and field injection so the fragment only gets a completed
             * presenter.
             */
            private OrdersPresenter listPresenter() {
                return this.injectListPresenter(new OrdersPresenter(this.createOrderListUseCase()));
            }

            /**
             * Like the login copy, it gets a fresh OrderMapper graph from provideOrderMapper.
             */
            private OrderListUseCase createOrderListUseCase() {
                return new OrderListUseCase(DaggerAppComponent.this.orderRepository.get(), DaggerAppComponent.this.searchAndSortRepository.get(),
                        DaggerAppComponent.this.provideOrderMapper());
            }

            @Override
            public void inject(OrdersFragment instance) {
                this.injectListFragment(instance);
            }
        }

        private final class ListFragmentSubcomponentBuilderImpl implements ViewSubcomponent.Builder {
            @Override
            public ViewSubcomponent create(OrdersFragment instance) {
                // Rejects null and creates a new module per orders fragment.
                Preconditions.checkNotNull(instance);
                return new ListFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        /**
         * Builds TicketFragment inside MainActivity. The get order, get ticket and save ticket use
         * cases come from the activity's factory methods.
         */
        private final class TicketFragmentSubcomponentImpl implements ProviderSubcomponent {
            private Provider<TicketFragment> ticketFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            /**
             * Caches a Fragment provider and a fragment manager for this ticket fragment only.
             */
            private void initialize(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.ticketFragment = InstanceFactory.create(ticketFragment)))));
            }

            /**
             * Assigns the same two subjects and DialogHelper.INSTANCE as the login copy. The
             * presenter in between is field-injected with three further shared subjects.
             */
            private TicketFragment injectTicketFragment(TicketFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                instance.orderPrintCompletedSubject = DaggerAppComponent.this.printTicketSubject.get();
                instance.presenter = this.ticketPresenter();
                instance.dialogHelper = DialogHelper.INSTANCE;
                instance.selectPhotosSubject = DaggerAppComponent.this.ticketUploadedSubject.get();
                return instance;
            }

            /**
             * Runs after the TicketPresenter constructor, so all three subjects are still null
             * during construction.
             */
            private TicketPresenter injectTicketPresenter(TicketPresenter instance) {
                instance.uploadTicketSubject = DaggerAppComponent.this.logoutSubject.get();
                instance.printTicketSubject = DaggerAppComponent.this.searchQueryResetSubject.get();
                instance.printAndUploadSubject = DaggerAppComponent.this.printerSubject.get();
                return instance;
            }

            private TicketFragmentSubcomponentImpl(FragmentChildManagerProvider module, TicketFragment ticketFragment) {
                this.initialize(module, ticketFragment);
            }

            private UpdatePhotoUseCase createUpdatePhotoUseCase() {
                return new UpdatePhotoUseCase(DaggerAppComponent.this.photoRepository.get());
            }

            /**
             * Saves through the photo request repository that OrdersViewModel's get and delete use
             * cases also use.
             */
            private SavePhotoRequestUseCase createSavePhotoRequestUseCase() {
                return new SavePhotoRequestUseCase(DaggerAppComponent.this.photoRequestRepository.get());
            }

            /**
             * Needs both the photo repository and the Api.
             */
            private DeletePhotoUseCase createDeletePhotoUseCase() {
                return new DeletePhotoUseCase(DaggerAppComponent.this.photoRepository.get(), DaggerAppComponent.this.api.get());
            }

            /**
             * Takes three use cases from the enclosing activity, builds GetPhotosUseCase inline,
             * and adds two of its own. The arguments go in constructor order.
             */
            private TicketInteractor ticketInteractor() {
                return new TicketInteractor(MainActivitySubcomponentImpl.this.createGetOrderUseCase(),
                        MainActivitySubcomponentImpl.this.createGetTicketUseCase(), MainActivitySubcomponentImpl.this.createSaveTicketUseCase(),
                        new GetPhotosUseCase(DaggerAppComponent.this.photoRepository.get()), this.createDeletePhotoUseCase(), this.createSavePhotoRequestUseCase());
            }

            /**
             * Returns a presenter whose three subjects are already set.
             */
            private TicketPresenter ticketPresenter() {
                return this.injectTicketPresenter(new TicketPresenter(this.ticketInteractor()));
            }

            @Override
            public void inject(TicketFragment instance) {
                this.injectTicketFragment(instance);
            }
        }

        private final class TicketFragmentSubcomponentBuilderImpl implements ProviderSubcomponent.Builder {
            @Override
            public ProviderSubcomponent create(TicketFragment instance) {
                // Rejects null and gives each ticket fragment its own module.
                Preconditions.checkNotNull(instance);
                return new TicketFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        /**
         * Builds CompanyInfoFragment inside MainActivity. Its presenter takes nothing from the
         * application graph.
         */
        private final class CompanyInfoFragmentSubcomponentImpl implements ActivitySubcomponent {
            private Provider<CompanyInfoFragment> companyInfoFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.companyInfoFragment = InstanceFactory.create(companyInfoFragment)))));
            }

            /**
             * Sets only the manager, the main activity's fragment injector and a fresh presenter.
             */
            private CompanyInfoFragment injectCompanyInfoFragment(CompanyInfoFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = this.companyInfoPresenter();
                return instance;
            }

            private CompanyInfoFragmentSubcomponentImpl(FragmentChildManagerProvider module, CompanyInfoFragment companyInfoFragment) {
                this.initialize(module, companyInfoFragment);
            }

            /**
             * A new presenter and interactor on every injection, neither with constructor
             * arguments.
             */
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
                // Rejects null and creates a fresh module for each company info fragment.
                Preconditions.checkNotNull(instance);
                return new CompanyInfoFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }

        /**
         * Builds SignatureFragment inside MainActivity.
         */
        private final class DialogFragmentSubcomponentImpl implements ServiceSubcomponent {
            private Provider<SignatureFragment> dialogFragment;
            private Provider<Fragment> fragment;
            private Provider<FragmentManager> fragmentManager;

            private void initialize(FragmentChildManagerProvider module, SignatureFragment dialogFragment) {
                this.fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(module,
                        this.fragment = DoubleCheck.provider((Provider) (this.dialogFragment = InstanceFactory.create(dialogFragment)))));
            }

            /**
             * The presenter is created with no dependencies on each injection.
             */
            private SignatureFragment injectDialogFragment(SignatureFragment instance) {
                MvpDialogMembersInjector.injectFragmentManager(instance, this.fragmentManager.get());
                MvpDialogMembersInjector.injectFragmentInjector(instance, MainActivitySubcomponentImpl.this.fragmentInjector());
                instance.presenter = new SignaturePresenter();
                return instance;
            }

            private DialogFragmentSubcomponentImpl(FragmentChildManagerProvider module, SignatureFragment dialogFragment) {
                this.initialize(module, dialogFragment);
            }

            @Override
            public void inject(SignatureFragment instance) {
                this.injectDialogFragment(instance);
            }
        }

        private final class DialogFragmentSubcomponentBuilderImpl implements ServiceSubcomponent.Builder {
            @Override
            public ServiceSubcomponent create(SignatureFragment instance) {
                // Rejects null and supplies a fresh module for each signature fragment.
                Preconditions.checkNotNull(instance);
                return new DialogFragmentSubcomponentImpl(new FragmentChildManagerProvider(), instance);
            }
        }
    }

    /**
     * Rejects null and passes a new AppModule and a new ActivityProviders. Each MainActivity
     * therefore gets its own cached fragment manager, context and FirebaseAnalytics, none shared
     * with another activity.
     */
    private final class MainActivitySubcomponentBuilderImpl implements MainActivitySubcomponent.Factory {
        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            Preconditions.checkNotNull(instance);
            return new MainActivitySubcomponentImpl(new AppModule(), new ActivityProviders(), instance);
        }
    }
}
