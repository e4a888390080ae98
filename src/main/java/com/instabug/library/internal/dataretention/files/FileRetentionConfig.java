/*
 * Empty RetentionConfig used to construct FileDisposalProvider; it carries no settings.
 */
package com.instabug.library.internal.dataretention.files;

import com.instabug.library.internal.dataretention.core.RetentionConfig;

public class FileRetentionConfig implements RetentionConfig {

}
