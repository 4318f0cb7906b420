/*
 * ViewModel factory that builds models from class-to-initializer pairs. create scans every pair,
 * applies each initializer whose class equals the requested one to the creation extras, and
 * returns the last matching result. It throws IllegalArgumentException when nothing matched or the
 * last result is not a ViewModel. The overload without extras always throws.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import app.signals.Checks;
import app.text.MessageFormat;
import util.function.Function;

public final class ViewModelFactory implements ViewModelProvider.Factory
{
   public final ViewModelInitializer<?>[] initializers;

   @NotNull
   @Override
   public final <T extends ViewModel> T create(@NotNull Class<T> modelClass, @NotNull CreationExtras extras) {
      ViewModel created = null;

      ViewModelInitializer[] all = initializers;
      int index = 0;

      // every matching initializer runs; the last one decides the result
      for(int count = all.length; index < count; ++index) {
         ViewModelInitializer initializer = all[index];
         if (Checks.valuesEqual(initializer.viewModelClass, modelClass)) {
            Function function = initializer.initializer;
            Object initialized = function.apply(extras);
            // A non-ViewModel result resets created to null and discards any earlier match; for
            // example, matches that return a ViewModel and then a String end in the exception
            // below.
            created = initialized instanceof ViewModel ? (ViewModel)initialized : null;
         }
      }

      // Reached both when no class matched and when the last match produced a non-ViewModel.
      if (created == null) {
         throw (new IllegalArgumentException(MessageFormat.format(modelClass, android.support.v4.media.c_2.a("No initializer set for given class "))));
      } else {
         return (T)created;
      }
   }

   /**
    * Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.
    */
   @NotNull
   @Override
   public final ViewModel create(@NotNull Class modelClass) {
      throw (new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method."));
   }

   public ViewModelFactory(@NotNull ViewModelInitializer<?>... initializers) {
      Checks.checkParam(initializers, "initializers");
      // The array is kept as given, so later changes to it by the caller change which initializers
      // create sees.
      this.initializers = initializers;
   }
}
