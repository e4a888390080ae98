/*
 * Finds log files older than the retention limit and wraps each one as a FileDisposable for the
 * caller to dispose. It builds a log policy for the SDK's logs directory and lists that
 * directory's entries as LogFile objects. It keeps either all of them or only those past the
 * policy's maximum age. Without an application context there is no policy, and the result is an
 * empty list.
 */
package com.instabug.library.internal.dataretention.files;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.internal.dataretention.core.DisposalTargetProvider;
import com.instabug.library.internal.dataretention.core.RetentionPolicy;
import com.instabug.library.internal.dataretention.files.logs.LogFile;
import com.instabug.library.internal.dataretention.files.logs.LogFileMatcher;
import com.instabug.library.internal.dataretention.files.logs.LogRetention;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class FileDisposalProvider extends DisposalTargetProvider {

    public FileDisposalProvider(FileRetentionConfig config) {
        super(config);
    }

    /**
     * Every element must be a TimestampedFile, or the cast throws. The output keeps the iteration
     * order of the input collection.
     */
    public static LinkedList toDisposables(AbstractCollection files) {
        LinkedList disposables = new LinkedList();
        for (Object f : files) {
            TimestampedFile timestampedFile = (TimestampedFile) f;
            disposables.add(new FileDisposable(timestampedFile));
        }
        return disposables;
    }

    @Override
    public final LinkedList getDisposables() {
        LinkedList disposables = new LinkedList();
        Context context = Instabug.getApplicationContext();
        FileRetentionPolicy logsPolicy;
        if (context == null) {
            logsPolicy = null;
        } else {
            File logsDirectory = DiskUtils.getLogsDirectory(context);
            new LogRetention.LogRetentionFactory();
            // The factory returns a LogDirectoryPolicy whose scope path is this absolute directory
            // path.
            logsPolicy = LogRetention.LogRetentionFactory.create(logsDirectory.getAbsolutePath(), new LogFileMatcher());
        }

        // Find all files below directories and keep those that exceed the policy's age
        Collection<FileRetentionPolicy> allPolicies = logsPolicy == null
                ? Collections.<FileRetentionPolicy>emptyList()
                : Collections.singleton(logsPolicy);
        for (FileRetentionPolicy policy : allPolicies) {

            RetentionScope scope = policy.getScope();

            RetentionPolicy policy2 = policy.getPolicy();
            String rootPath = scope.getPath();

            LinkedList aggregatedFiles = new LinkedList<>();

            try {
                File root = new File(rootPath);
                // listFiles returns only the immediate entries of root and does not descend into
                // subdirectories; it returns null when root is missing or is not a directory,
                // which the check below guards against.
                File[] listFiles = root.listFiles();
                if (root.exists() && listFiles != null) {
                    for (File file : listFiles) {
                        aggregatedFiles.add(new LogFile(file));
                    }
                }
            } catch (Exception e) {
                // Entries added before the exception are kept and still go through the age check
                // below.
                InstabugSDKLogger.e("IBG-Core", "Error while getting files to delete", e);
            }

            LinkedList selectedFiles;

            if (policy2.shouldDeleteAll()) {
                selectedFiles = toDisposables(aggregatedFiles);
            } else {
                // A file is selected only when its age is strictly greater than maxAge. With
                // maxAge 1000, a file aged 1000 stays, while one aged 1001 is disposed.
                long maxAge = policy2.getMaxAgeMillis();
                LinkedList retainedFiles = new LinkedList();
                for (Iterator iterator = aggregatedFiles.iterator(); iterator.hasNext(); ) {
                    TimestampedFile retainedFile = (TimestampedFile) iterator.next();
                    if (retainedFile.getAge() > maxAge) {
                        retainedFiles.add(retainedFile);
                    }
                }
                // Passing the files through a HashSet leaves the order of the disposables
                // unspecified.
                selectedFiles = toDisposables(new HashSet(retainedFiles));
            }
            disposables.addAll(selectedFiles);
        }
        return disposables;
    }
}
