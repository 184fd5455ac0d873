/** Replacement for the RxDownload library (RxJava 1): real downloads over okhttp3 with stored records. */
package zlc.season.rxdownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import zlc.season.rxdownload.entity.DownloadEvent;
import zlc.season.rxdownload.entity.DownloadFlag;
import zlc.season.rxdownload.entity.DownloadRecord;
import zlc.season.rxdownload.entity.DownloadStatus;

/**
 * Downloads urls into savePath/saveName on worker threads, at most {@link #maxDownloadNumber} at a
 * time (the others wait), and keeps a record of each one in SQLite across restarts. A paused
 * download resumes with a Range request when the server allows it. State changes are delivered on
 * the main thread. Flags are those of {@link DownloadFlag}.
 */
public class RxDownload {

    private static final String TAG = "RxDownload";
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static RxDownload instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Downloads run on daemon threads of this in-process pool, unlike the library, whose service
     * methods hand each download to its own Android Service.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, TAG);
            t.setDaemon(true);
            return t;
        }
    });
    private final Map<String, Mission> missions = new HashMap<>();
    private final ArrayDeque<Mission> waiting = new ArrayDeque<>();
    private final Map<String, PublishSubject<DownloadEvent>> subjects = new HashMap<>();

    private Context context;
    private DownloadDb db;
    private boolean autoInstall;
    private int maxDownloadNumber = 5;
    private int running;

    private RxDownload() {
    }

    public static synchronized RxDownload getInstance() {
        if (instance == null) {
            instance = new RxDownload();
        }
        return instance;
    }

    /** Sets the context; the first call loads the stored records. */
    public synchronized RxDownload context(Context context) {
        this.context = context.getApplicationContext();
        if (db == null) {
            db = new DownloadDb(this.context);
            for (Mission m : db.loadAll()) {
                // Nothing runs after a restart: waiting or running downloads are paused.
                if (m.flag == DownloadFlag.WAITING || m.flag == DownloadFlag.STARTED) {
                    m.flag = DownloadFlag.PAUSED;
                    db.save(m);
                }
                missions.put(m.url, m);
            }
        }
        return this;
    }

    /** Whether a completed .apk is handed to the package installer. */
    public synchronized RxDownload autoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    /** How many downloads run at the same time. */
    public synchronized RxDownload maxDownloadNumber(int max) {
        maxDownloadNumber = Math.max(1, max);
        schedule();
        return this;
    }

    private void checkContext() {
        if (db == null) {
            throw new IllegalStateException("call RxDownload.context(Context) first");
        }
    }

    /**
     * The state of the url's download: the current one at once, then every change, on the main
     * thread. A url never added is {@link DownloadFlag#NORMAL}.
     */
    public Observable<DownloadEvent> receiveDownloadStatus(final String url) {
        return Observable.defer(new Func0<Observable<DownloadEvent>>() {
            @Override
            public Observable<DownloadEvent> call() {
                DownloadEvent current;
                synchronized (RxDownload.this) {
                    Mission m = missions.get(url);
                    current = m != null ? m.event() : new DownloadEvent(DownloadFlag.NORMAL, new DownloadStatus(), null);
                }
                return subject(url).startWith(current);
            }
        });
    }

    /**
     * For each upstream item adds a download of url to savePath/saveName and emits the file path.
     * Fails when the url is already waiting or downloading.
     */
    public <U> Observable.Transformer<U, Object> transformService(final String url, final String saveName,
                                                                   final String savePath) {
        return new Observable.Transformer<U, Object>() {
            @Override
            public Observable<Object> call(Observable<U> upstream) {
                return upstream.flatMap(new Func1<U, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(U u) {
                        return Observable.fromCallable(new Callable<Object>() {
                            @Override
                            public Object call() {
                                return addMission(url, saveName, savePath);
                            }
                        });
                    }
                });
            }
        };
    }

    /** Pauses a waiting or running download; emits once. */
    public Observable<Object> pauseServiceDownload(final String url) {
        return stop(url, DownloadFlag.PAUSED);
    }

    /** Cancels a waiting or running download (the record and file stay); emits once. */
    public Observable<Object> cancelServiceDownload(final String url) {
        return stop(url, DownloadFlag.CANCELED);
    }

    /** Stops the download, removes its record and deletes its file; emits once. */
    public Observable<Object> deleteServiceDownload(final String url) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                Mission m;
                synchronized (RxDownload.this) {
                    checkContext();
                    m = missions.remove(url);
                    if (m != null) {
                        waiting.remove(m);
                        m.stopFlag = DownloadFlag.DELETED;
                        if (m.call != null) {
                            m.call.cancel();
                        }
                    }
                    db.delete(url);
                }
                if (m != null && m.saveName != null) {
                    File file = m.file();
                    if (file.exists() && !file.delete()) {
                        Log.w(TAG, "cannot delete " + file);
                    }
                }
                post(url, new DownloadEvent(DownloadFlag.DELETED, new DownloadStatus(), null));
                return url;
            }
        });
    }

    /** Every stored download, newest first. */
    public Observable<List<DownloadRecord>> getTotalDownloadRecords() {
        return Observable.fromCallable(new Callable<List<DownloadRecord>>() {
            @Override
            public List<DownloadRecord> call() {
                List<Mission> list;
                synchronized (RxDownload.this) {
                    checkContext();
                    list = new ArrayList<>(missions.values());
                }
                Collections.sort(list, new Comparator<Mission>() {
                    @Override
                    public int compare(Mission a, Mission b) {
                        return a.date < b.date ? 1 : (a.date == b.date ? 0 : -1);
                    }
                });
                List<DownloadRecord> records = new ArrayList<>();
                for (Mission m : list) {
                    records.add(m.record());
                }
                return records;
            }
        });
    }

    /** Marks the url's record as read (watched); done at once. */
    public synchronized void updateRead(String url) {
        checkContext();
        Mission m = missions.get(url);
        if (m != null) {
            m.read = true;
            db.save(m);
        }
    }

    private Observable<Object> stop(final String url, final int flag) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                synchronized (RxDownload.this) {
                    checkContext();
                    Mission m = missions.get(url);
                    if (m != null && (m.flag == DownloadFlag.WAITING || m.flag == DownloadFlag.STARTED)) {
                        waiting.remove(m);
                        if (m.active) {
                            m.stopFlag = flag;
                            if (m.call != null) {
                                m.call.cancel();
                            }
                        }
                        m.flag = flag;
                        changed(m);
                    }
                }
                return url;
            }
        });
    }

    private synchronized String addMission(String url, String saveName, String savePath) {
        checkContext();
        Mission m = missions.get(url);
        if (m != null && (m.active || m.flag == DownloadFlag.WAITING || m.flag == DownloadFlag.STARTED)) {
            throw new IllegalArgumentException("The url [" + url + "] already exists.");
        }
        if (m == null) {
            m = new Mission(url);
            m.date = System.currentTimeMillis();
            missions.put(url, m);
        } else if (m.flag == DownloadFlag.COMPLETED) {
            // A finished download added again starts over.
            File old = m.file();
            if (old.exists() && !old.delete()) {
                Log.w(TAG, "cannot delete " + old);
            }
            m.downloadSize = 0;
            m.totalSize = 0;
        }
        m.saveName = saveName;
        m.savePath = savePath != null ? savePath : context.getFilesDir().getPath();
        m.error = null;
        m.stopFlag = 0;
        m.flag = DownloadFlag.WAITING;
        changed(m);
        waiting.add(m);
        schedule();
        return m.file().getPath();
    }

    /** Starts waiting downloads while there is room. */
    private synchronized void schedule() {
        while (running < maxDownloadNumber && !waiting.isEmpty()) {
            final Mission m = waiting.poll();
            running++;
            m.active = true;
            m.flag = DownloadFlag.STARTED;
            changed(m);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    work(m);
                }
            });
        }
    }

    private void work(Mission m) {
        Throwable error = null;
        try {
            download(m);
        } catch (Throwable t) {
            error = t;
        }
        boolean install = false;
        synchronized (this) {
            running--;
            m.active = false;
            m.call = null;
            if (missions.get(m.url) == m) {
                if (m.stopFlag != 0) {
                    // Paused or canceled: the flag is already set; store the final size.
                    changed(m);
                } else if (error == null) {
                    m.flag = DownloadFlag.COMPLETED;
                    changed(m);
                    install = autoInstall && m.saveName != null && m.saveName.endsWith(".apk");
                } else {
                    m.flag = DownloadFlag.FAILED;
                    m.error = error;
                    changed(m);
                }
            }
            schedule();
        }
        if (install) {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(m.file()), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Streams the url into the mission's file, resuming from the bytes already there. */
    private void download(Mission m) throws IOException {
        File file = m.file();
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        long start = file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(m.url);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        // One request on one thread fetches the whole rest of the file, unlike the library, which
        // splits a download into byte ranges fetched by several threads up to its maxThread
        // setting; this stub has no such setting.
        Call call = client.newCall(builder.build());
        synchronized (this) {
            if (m.stopFlag != 0) {
                return;
            }
            m.call = call;
        }
        Response response = call.execute();
        try {
            if (response.code() == 416 && start > 0) {
                // The file already holds every byte.
                m.chunked = false;
                m.downloadSize = start;
                m.totalSize = start;
                return;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            boolean append = response.code() == 206 && start > 0;
            if (!append) {
                start = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            m.chunked = length < 0;
            m.totalSize = length < 0 ? 0 : start + length;
            m.downloadSize = start;
            if (m.stopFlag != 0) {
                return;
            }
            InputStream in = body.byteStream();
            FileOutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buf = new byte[8192];
                long lastPost = 0;
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    m.downloadSize += len;
                    if (m.stopFlag != 0) {
                        return;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                        lastPost = now;
                        post(m.url, m.event());
                    }
                }
                out.flush();
            } finally {
                out.close();
            }
            if (length >= 0 && m.downloadSize < m.totalSize) {
                throw new IOException("unexpected end of stream: " + m.downloadSize + "/" + m.totalSize);
            }
            m.chunked = false;
            m.totalSize = m.downloadSize;
        } finally {
            response.close();
        }
    }

    /** Stores the mission and tells the subscribers; call holding the lock. */
    private void changed(Mission m) {
        db.save(m);
        post(m.url, m.event());
    }

    private void post(final String url, final DownloadEvent event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                subject(url).onNext(event);
            }
        });
    }

    private PublishSubject<DownloadEvent> subject(String url) {
        synchronized (subjects) {
            PublishSubject<DownloadEvent> subject = subjects.get(url);
            if (subject == null) {
                subject = PublishSubject.create();
                subjects.put(url, subject);
            }
            return subject;
        }
    }
}
