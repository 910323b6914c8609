package com.dorsato.iptv.injection;

import com.dorsato.iptv.repository.db.DbRepository;
import com.dorsato.iptv.repository.db.DbRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes DbRepositoryImpl as DbRepository. The impl is taken from its
 * provider on each get(), with no caching in this class.
 */
public final class RepositoryFactory implements Factory<DbRepository> {
    private final AppModule module;

    private final Provider<DbRepositoryImpl> localStoreImplProvider;

    public RepositoryFactory(AppModule module,
                             Provider<DbRepositoryImpl> localStoreImplProvider) {
        this.module = module;
        this.localStoreImplProvider = localStoreImplProvider;
    }

    @Override
    public DbRepository get() {
        return provideRepository(module, localStoreImplProvider.get());
    }

    public static RepositoryFactory create(AppModule module,
                                           Provider<DbRepositoryImpl> localStoreImplProvider) {
        return new RepositoryFactory(module, localStoreImplProvider);
    }

    /**
     * The module method is called with the impl, and the impl argument itself is returned. The
     * null check guards that argument.
     */
    public static DbRepository provideRepository(AppModule instance,
                                                 DbRepositoryImpl localStoreImpl) {
        instance.provideRemoteRepository(localStoreImpl);
        return Preconditions.checkNotNull(localStoreImpl, "Cannot return null from a non-@Nullable @Provides method");
    }
}
