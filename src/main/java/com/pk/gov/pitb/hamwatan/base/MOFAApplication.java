/*
 * Process-wide setup that runs before any screen. attachBaseContext wraps the base context in the
 * saved language, defaulting to English. onCreate then stores the static context and instance,
 * starts the Sugar database, reapplies the locale, configures the image loader and AQuery caches,
 * and creates the two RestClient objects. The static getters return only what onCreate stored, and
 * a lifecycle listener reapplies the saved language whenever an activity starts or resumes.
 */
package com.pk.gov.pitb.hamwatan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;
import com.androidquery.util.AQUtility;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;
import com.pk.gov.pitb.hamwatan.helper.LocaleHelper;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.utility.AppBundles;
import com.pk.gov.pitb.hamwatan.utility.AppFolders;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;

import java.io.File;

import org.acra.ACRA;

public class MOFAApplication extends Application {
    public static final String TAG = "MOFAApplication";
    /**
     * Set in onCreate; getInstance, getAppContext and getAppResources all read it.
     */
    private static MOFAApplication instance;
    public static Context context;
    private static RestClient restClient;
    private static RestClient restClientHeader;
    public static Location mCurrentLocation;
    private static File cacheDir;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
        // Must be set before initImageLoader, which uses it as the disc cache folder;
        // initAqueryCacheLocation later points it elsewhere.
        cacheDir = AppFolders.getImageFilePath();
        // initializing sqlite database
        SugarContext.init(this);
        setLanguage();
        initImageLoader();
        initializeRestClient();
        initializeRestClientWithHeader();
        initAqueryCacheLocation();
        initAQuery();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate; onCreate later replaces context with the application context.
        context = base;
        String lang="";
        // If no language was saved, "en" is stored and used.
        if(AppPreference.getValue(context, AppBundles.LANGUAGE.getKey())== null) {
            lang = "en";
            AppPreference.saveValue(context, lang, AppBundles.LANGUAGE.getKey());
        }else{
            lang= AppPreference.getValue(context,AppBundles.LANGUAGE.getKey());
        }
        // The framework receives the context returned by LocaleHelper.onAttach for the chosen
        // language, not base itself.
        super.attachBaseContext(LocaleHelper.onAttach(base, lang));
        ACRA.init(this);
    }

    public static MOFAApplication getInstance() {
        return instance;
    }

    /**
     * Returns the Application object itself, not the static context field.
     */
    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }
    /**
     * Stores "en" first if no language exists, applies the saved language, then registers the
     * per-activity listener.
     */
    public void setLanguage() {
        if(AppPreference.getValue(context, AppBundles.LANGUAGE.getKey())== null)
            AppPreference.saveValue(context, "en", AppBundles.LANGUAGE.getKey());

        LocaleHelper.setLocale(this, AppPreference.getValue(this,AppBundles.LANGUAGE.getKey()));

        setupActivityListener();
    }

    private void initializeRestClient() {
        restClient = new RestClient();
    }

    public static RestClient getRestClient() {
        return restClient;
    }

    private void initializeRestClientWithHeader() {
        // A second client, built with the constructor argument true and held separately from
        // restClient.
        restClientHeader = new RestClient(true);
    }

    /**
     * Image loader Initialization
     */
    private void initImageLoader() {

        // The memory cache limit is 50 * 1024 * 1024 = 52,428,800 bytes, and the disc cache gets
        // the same figure, stored under cacheDir as it stands at this point in onCreate.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(50 * 1024 * 1024)
                .discCache(new UnlimitedDiscCache(cacheDir))
                .discCacheSize(50 * 1024 * 1024)
                .build();
        ImageLoader.getInstance().init(config);

        // mkdirs also creates missing parents, so making the .images folder already creates the
        // .files folder checked below.
        File images = new File(Environment
                .getExternalStorageDirectory().toString()
                + "/Android/data/com.punjab.election.monitoring.system/.files/.images/");
        if (!images.exists()) {
            images.mkdirs();
        }

        File category = new File(Environment.getExternalStorageDirectory()
                .toString()
                + "/Android/data/com.punjab.election.monitoring.system/.files/");
        if (!category.exists()) {
            category.mkdirs();
        }
    }

    /**
     * Setting default AQuery properties
     */
    private void initAQuery() {
        // set the max number of concurrent network connections
        AjaxCallback.setNetworkLimit(8);
        // set the max number of icons (image width <= 50) to be cached in memory
        BitmapAjaxCallback.setIconCacheLimit(20);
        // set the max number of images (image width > 50) to be cached in memory
        BitmapAjaxCallback.setCacheLimit(160);
        // set the max size of an image to be cached in memory
        BitmapAjaxCallback.setPixelLimit(400 * 400);
        // set the max size of the memory cache
        BitmapAjaxCallback.setMaxPixelLimit(8000000);
    }

    private void initAqueryCacheLocation() {
        // Replaces the image folder in cacheDir, so getAQCacheDir returns this root folder.
        cacheDir = new File(AppFolders.getRootPath());
        AQUtility.setCacheDir(cacheDir);
    }

    public static File getAQCacheDir() {
        return cacheDir;
    }

    private void createDirectory(String path) {
        File f = new File(path);
        f.mkdirs();
    }

    /**
     * Joins latitude and longitude with a comma, so 31.5 and 74.3 give "31.5,74.3"; with no
     * location it returns an empty string.
     */
    public static String getLocation() {
        if (mCurrentLocation != null) {
            return mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude();
        } else {
            return "";
        }

    }
    private void setupActivityListener() {
        // Only the started and resumed callbacks act, each rereading the language preference and
        // applying it to the application context.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                LocaleHelper.setLocale(MOFAApplication.this.getApplicationContext(), AppPreference.getValue(MOFAApplication.this.getApplicationContext(),AppBundles.LANGUAGE.getKey()));
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LocaleHelper.setLocale(MOFAApplication.this.getApplicationContext(), AppPreference.getValue(MOFAApplication.this.getApplicationContext(),AppBundles.LANGUAGE.getKey()));
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
