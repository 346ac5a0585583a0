/*
 * Adds no behavior; all content-provider logic is inherited from FileProvider.
 */
package com.tortatix.edu.logger.fileprovider;

import androidx.core.content.FileProvider;

public final class ALoggerProvider extends FileProvider {
}
