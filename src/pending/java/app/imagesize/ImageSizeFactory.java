/*
 * Builds an ImageTarget for a panel. The request combines the source, the optional image size, and
 * the loader and size resolver from the panel view model.
 */
package app.imagesize;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spans.BluePanelViewModel;
import com.brimemex.dls.marble.moudle.stairs.vm.LadderCalendarViewModel;
import spans.StairNavigator;

public class ImageSizeFactory implements StairNavigator {

    @Nullable
    @Override
    public Object create(@NonNull BluePanelViewModel panelViewModel, @NonNull LadderCalendarViewModel parentViewModel) {
        // The image source is read with require, while the size may be absent. An absent link flag
        // counts as false.
        return new ImageTarget(
                panelViewModel.getTheme(),
                new ImageRequest(ImageProps.SOURCE.require(parentViewModel), panelViewModel.getLoader(), panelViewModel.getSizeResolver(), ImageProps.IMAGE_SIZE.get(parentViewModel)),
                0,
                ImageProps.IS_LINK.getOrDefault(parentViewModel, Boolean.FALSE));
    }
}
