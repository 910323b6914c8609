/*
 * Per-object flag that pooled objects check so that use after release fails fast with an
 * exception.
 */
package app.util.pool;

import androidx.annotation.NonNull;

public abstract class ReleaseGuard {

    /**
     * Private, so only the nested implementation can subclass it.
     */
    private ReleaseGuard() {
    }

    @NonNull
    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    /**
     * Package-private, so only pool code in this package can change the flag.
     */
    abstract void setReleased(boolean released);

    public abstract void throwIfReleased();

    private static class ReleaseGuardImpl extends ReleaseGuard {
        /**
         * Volatile, so a release on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean released;

        ReleaseGuardImpl() {
            super();
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
