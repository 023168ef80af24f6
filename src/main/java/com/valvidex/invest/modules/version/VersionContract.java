/*
 * Declares the two callback sets that VersionPresenter picks between with instanceof checks; a
 * view that implements both hears of a newer version twice.
 */
package com.valvidex.invest.modules.version;

import com.valvidex.invest.modules.version.beans.VersionInfo;

/**
 * The version check's two views: the main screen is told only of a newer version, the user tab
 * also of the latest version and a failed check.
 */
public interface VersionContract {

    interface VersionView {
        void onVersionInfo(VersionInfo info);
    }

    interface View {
        void onVersionCheckFailed();

        void showVersionUpdate(VersionInfo versionInfo);

        void showLatestVersion();
    }
}
