/*
 * Pairs a ViewModel class with the function that builds it from creation extras. This constructor
 * always installs the shared j0_2$d.D function, cast without a check to the required function
 * type.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2$d;

import org.jetbrains.annotations.NotNull;

import util.function.Function;

public final class ViewModelInitializer<T extends ViewModel> {
    @NotNull
    public final Class<T> viewModelClass;
    @NotNull
    public final Function<CreationExtras, T> initializer;

    public ViewModelInitializer(@NotNull Class clazz) {
        j0_2$d defaultInitializer = j0_2$d.D;
        viewModelClass = clazz;
        this.initializer = (Function<CreationExtras, T>) (Function) defaultInitializer;
    }
}
