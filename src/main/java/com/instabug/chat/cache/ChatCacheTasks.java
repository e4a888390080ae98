/*
 * Sets up, saves and cleans the chat caches, passing each job as a Runnable to the executor named
 * "chats-cache-executor". Setup builds two on-disk caches, one for Chat and one for ReadQueueItem,
 * and hands each to CacheManager. Saving and cleanup delegate to ChatCacheManager and
 * ChatCacheDumper. Each job catches any Exception and passes it to d.z with a message and the
 * "IBG-BR" tag, so a failure ends only that job.
 */
package com.instabug.chat.cache;

import android.content.Context;

import androidx.media3.exoplayer.drm.d;

import com.instabug.chat.model.Chat;
import com.instabug.chat.model.ReadQueueItem;
import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.OnDiskCache;
import com.instabug.library.util.threading.PoolProvider;

public abstract class ChatCacheTasks {

    public static void prepareChatCache(final Context appContext) {
        PoolProvider.j("chats-cache-executor").execute(new Runnable() {
            @Override
            public final void run() {
                Context context = appContext;
                try {
                    // Each cache gets its own key and file name, so read queue entries are stored
                    // apart from chats.
                    OnDiskCache<Chat> onDiskCache = new OnDiskCache<Chat>(
                            context,
                            "chats_disk_cache",
                            "/chats.cache",
                            Chat.class

                    );

                    CacheManager.d().a(onDiskCache);

                    OnDiskCache<ReadQueueItem> readQueueCache = new OnDiskCache<ReadQueueItem>(
                            context,
                            "read_queue_disk_cache_key",
                            "/read_queue.cache",
                            ReadQueueItem.class

                    );

                    CacheManager.d().a(readQueueCache);

                } catch (Exception e) {
                    // Both caches are built in one try block, so if the chat cache throws, the
                    // read queue cache is never created.
                    d.z(e, new StringBuilder("failed to prepare chat cache due to "), "IBG-BR");
                }

            }
        });
    }

    public static void dumpChatCache() {
        PoolProvider.j("chats-cache-executor").execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // ChatCacheManager is saved first; if it throws,
                    // ChatCacheDumper.saveCacheToDisk is skipped for that run.
                    ChatCacheManager.saveCacheToDisk();
                    ChatCacheDumper.saveCacheToDisk();
                } catch (Exception e) {
                    d.z(e, new StringBuilder("failed to dump chat cache "), "IBG-BR");
                }
            }
        });
    }

    public static void cleanChatCache() {
        PoolProvider.j("chats-cache-executor").execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    ChatCacheManager.cleanupCache();
                } catch (Exception e) {
                    d.z(e, new StringBuilder("failed to clean chat cache "), "IBG-BR");
                }
            }
        });
    }

}
