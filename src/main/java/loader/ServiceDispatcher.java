/*
 * Acts as one object behind many small interfaces, with the constructor's mode choosing what the
 * switching methods return: a MemoryBudget from create, a clock or timing source from get, an
 * interface object from zza(Object) and a measurement value from zza(). The other methods ignore
 * mode and do fixed work, such as clearing a list, binding a byte buffer to a metadata retriever
 * or starting a listener at once.
 */
package loader;

import media.DelegatingLoader;
import app.media.EventStore;
import media.LoaderFactory;
import media.SourceLoader;
import media.UrlModel;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;

import measure.DefaultSupplier;

import com.google.android.gms.common.api.s_2;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.internal.ads.zzbvb;
import com.google.android.gms.internal.ads.zzbvi;
import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznk;
import com.google.android.gms.internal.measurement.zznx;

import decode.ByteBufferSource;
import decode.DataSourceBinder;

import lifecycle.ListenerRegistry;
import lifecycle.FragmentHost;
import lifecycle.LifecycleListener;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import adclient.SettingManagerCreatorProxy;

import tasks.TaskCallback;

import binder.BinderConverter;

import clock.DefaultClock;

import memory.CacheFactory;

import pools.Resetter;

import provider.ClockProvider;

import timing.TimingSource;

/**
 * Multi-role class consolidating various anonymous/lambda classes.
 * The mode passed to the constructor selects the behaviour of the switching methods.
 */
public final class ServiceDispatcher implements LoaderFactory, DataSourceBinder, ListenerRegistry, FragmentHost,
        Resetter, ClockProvider, TaskCallback, r_2, CacheFactory, BinderConverter, DefaultSupplier {
    public final int mode;
    public ServiceDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void bindDecoder(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // The object must be a ByteBuffer, or the cast throws; the retriever then reads its data
        // through the wrapping source.
        mediaMetadataRetriever.setDataSource(new ByteBufferSource((ByteBuffer) obj));
    }

    @Override
    public void reset(Object obj) {
        ((List) obj).clear();
    }

    /**
     * Mode 23 calls lookupValueWithFlag only when lookupValue gives 0, while every other mode
     * always calls both, passing true as the flag only when the first result is 0.
     */
    @Override
    public memory.MemoryBudget create(Context context, String str, memory.ValueProvider reader) {
        switch (this.mode) {
            case 23: {
                memory.MemoryBudget budget = new memory.MemoryBudget();
                int remote = reader.lookupValue(context, str);
                budget.bitmapPoolSize = remote;
                // A non-zero first value wins: arrayPoolSizeBytes becomes -1 and arrayPoolSize is
                // not assigned in this branch.
                if (remote != 0) {
                    budget.arrayPoolSizeBytes = -1;
                } else  {
                    remote = reader.lookupValueWithFlag(context, str, true);
                    budget.arrayPoolSize= remote;
                    if (remote != 0) {
                        budget.arrayPoolSizeBytes = 1;
                    }
                }
                return budget;
            }
            default: {
                memory.MemoryBudget budget = new memory.MemoryBudget();
                int remote = reader.lookupValue(context, str);
                budget.bitmapPoolSize = remote;
                boolean useRemote = remote == 0;
                remote = reader.lookupValueWithFlag(context, str, useRemote);
                budget.arrayPoolSize = remote;
                int local = budget.bitmapPoolSize;
                // For local 3 and remote 5 the result is 1; for local 5 and remote 0 it is -1, as
                // it is for equal non-zero values; only two zeros give 0.
                if (local != 0 || remote != 0) {
                    budget.arrayPoolSizeBytes = local < remote ? 1 : -1;
                } else {
                    budget.arrayPoolSizeBytes = 0;
                }
                return budget;

            }
        }
    }

    public @Override
    Object e(s_2 client) {
        return null;
    }

    /**
     * Starts the listener as soon as it is registered; unregister keeps no record, so nothing is
     * undone there.
     */
    @Override
    public void register(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public boolean matches(ComponentName componentName, String intentAction) {
        return false;
    }

    @Override
    public Object get() {
        // Mode 14 hands out the shared DefaultClock instance; every other mode builds a fresh
        // TimingSource on each call.
        switch (this.mode) {
            case 14: {
                return DefaultClock.INSTANCE;
            }
            default: {
                return new TimingSource(0);
            }
        }
    }

    @Override
    public boolean accepts(Task task) {
        return false;
    }

    @Override
    public void unregister(LifecycleListener listener) {
    }

    @Override
    public Object zza(Object binder) {
        switch (this.mode) {
            case 16: {
                return zzbvb.zzb((IBinder) binder);
            }
            case 17: {
                SettingManagerCreatorProxy proxy;
                // A null binder yields null instead of a proxy.
                if (binder == null) {
                    proxy = null;
                } else {
                    // queryLocalInterface gives the in-process object for this descriptor or null;
                    // anything that is not already a SettingManagerCreatorProxy gets the binder
                    // wrapped in a new proxy.
                    IInterface local = ((IBinder) binder)
                            .queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                    proxy = local instanceof SettingManagerCreatorProxy
                            ? (SettingManagerCreatorProxy) local
                            : new SettingManagerCreatorProxy((IBinder) binder);
                }
                return proxy;
            }
            default: {
                return zzbvi.zzb((IBinder) binder);
            }
        }
    }

    @Override
    public SourceLoader create(EventStore events) {
        // Reuses the store's loader from UrlModel to InputStream, wrapped in a DelegatingLoader
        // with argument 1.
        return new DelegatingLoader(
                events.loaderFor(UrlModel.class, InputStream.class),
                1
        );
    }

    public @Override Object zza() {
        // Each mode returns a value from a different measurement class; 26, 27 and 28 have their
        // own cases and any other mode takes the default.
        switch (this.mode) {
            case 26: {
                List list= measure.MeasureFlags.entries;
                return zzmz.zza();
            }
            case 27: {
                List list= measure.MeasureFlags.entries;
                return zznx.zza();
            }
            case 28: {
                List list= measure.MeasureFlags.entries;
                return zznk.zzb();
            }
            default: {
                List list= measure.MeasureFlags.entries;
                return zzmz.zzy();
            }
        }
    }
}
