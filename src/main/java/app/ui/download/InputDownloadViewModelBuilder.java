package app.ui.download;

import com.video.downloader.snapx.domain.model.MediaSource;
import kotlin.jvm.functions.Function1;

/** Builder steps for the link input row; each returns the builder, so calls can be chained. */
public interface InputDownloadViewModelBuilder {
    InputDownloadViewModelBuilder defaultId();
    /**
     * The selected platform shows as the chosen tab. Its value should be one the tab list holds.
     */
    InputDownloadViewModelBuilder selectedMediaSource(MediaSource selectedMediaSource);
    InputDownloadViewModelBuilder downloadUrl(String downloadUrl);
    InputDownloadViewModelBuilder loading(boolean loading);
    /**
     * Raw Function1 types, so the argument type is not checked at compile time. The lambda must
     * accept what the view passes.
     */
    InputDownloadViewModelBuilder onTabClickListener(Function1 onTabClickListener);
    InputDownloadViewModelBuilder pasteButtonClickListener(Function1 pasteButtonClickListener);
}
