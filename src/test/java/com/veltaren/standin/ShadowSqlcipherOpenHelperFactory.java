// Stand-in for SQLCipher's native library, which is built for Android devices only and does not load on the test's JVM:
// under Robolectric the app's SQLCipher open helper hands on to the framework SQLite that Robolectric runs (the file is
// not encrypted there); the passphrase is not used.
package com.veltaren.standin;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SupportOpenHelperFactory.class, isInAndroidSdk = false)
public class ShadowSqlcipherOpenHelperFactory {
    @Implementation
    protected SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
