/*
 * Lets a ViewModelProvider build a SocialViewModel for a given type and contentId. create ignores
 * modelClass and always returns a SocialViewModel cast to the requested type.
 */
package social;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

public class SocialViewModelFactory extends ViewModelProvider.NewInstanceFactory {
   public String contentId;
   public String type;

   public SocialViewModelFactory(String type, String contentId) {
      this.type = type;
      this.contentId = contentId;
   }

   @Override
   @NonNull
   public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new SocialViewModel(this.type, this.contentId);
   }
}
