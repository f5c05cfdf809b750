/*
 * Collects Disposables and disposes them together; once the container is disposed, anything added
 * later is disposed at once. The volatile disposed flag lets add, delete and dispose return early
 * without locking, and each rechecks it inside synchronized(this) before touching the list.
 * dispose swaps the list out under the lock and then disposes its items outside the lock,
 * collecting failures so that one throwing item does not stop the rest.
 */
package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable,DisposableContainer {

    /**
     * Created on the first successful add and set to null by dispose; read and written only while
     * holding this object's lock.
     */
    List<Disposable> disposables;

    volatile boolean disposed;

    public CompositeDisposable() {
    }


    @Override
    public boolean remove(Disposable disposable) {
        // The item is disposed only when delete actually removed it, so an item not held here, or
        // any item after the container is disposed, is left untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Rechecked under the lock because dispose may have run between the unlocked read
                // and getting the lock.
                if (!disposed) {
                    List<Disposable> list = disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        disposables = list;
                    }

                    // LinkedList accepts duplicates, so adding the same item twice stores it
                    // twice.
                    list.add(disposable);
                    return true;
                }
            }
        }

        // already disposed: the new item is disposed right away
        disposable.dispose();
        return false;
    }



    void disposeAll(List<Disposable> list) {
        if (list == null) {
            return;
        }

        List<Throwable> errors = null;

        for (Disposable d : list) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once; other failures are collected so the remaining
                // items still get disposed.
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            // A single failure is rethrown alone, wrapped if it is checked; two or more are
            // bundled into one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> list = disposables;
            // list.remove drops only the first equal entry, so an item added twice is still held
            // once afterwards.
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            list = this.disposables;
            disposables = null;
        }

        // Disposing outside the lock keeps the items' dispose code from running while this
        // container's lock is held.
        disposeAll(list);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
