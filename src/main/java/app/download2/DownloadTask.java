/*
 * Holds one download's settings, listeners and progress state, and drives its lifecycle. start
 * derives an integer key from the save path, registers the task in the shared DownloadManager map
 * and submits a DownloadRunnable to the download executor. fail and notifyListener post their work
 * to the callback executor, and release clears every listener reference and unregisters the key.
 * The state field gates these steps: start sets 1, fail sets 6, and both fail and notifyListener
 * do nothing while the state is 5.
 */
package app.download2;

import android.graphics.Bitmap;

import app.listeners.MultiCallbackListener;
import app.model.LanguagesItem;

import app.callbacks.DownloadCallback;
import app.callbacks.DownloadError;
import app.callbacks.Listener;
import app.callbacks.ResultCallback;
import app.callbacks.StateCallback;
import app.callbacks.StatusCallback;

import app.executors.ExecutorHolder;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.SongListActivity;

import app.downloads.DownloadConfig;
import app.downloads.DownloadManager;
import app.downloads.DownloadRunnable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.Future;

public final class DownloadTask {

    /**
     * 保存目录
     */
    public String dir;

    /**
     * 组名
     */
    public String group;

    /**
     * 文件名
     */
    public String name;

    /**
     * 重试次数
     */
    public int retries;

    /**
     * 连接时间
     */
    public int connectTimeout;

    /**
     * 读取时间
     */
    public int readTimeout;

    /**
     * 唯一编号（由下载目录、组名、文件名确定的地址，做MD5哈希后得出）
     */
    public int key;

    /**
     * 标签
     */
    public String tag;

    /**
     * 执行序号
     */
    public int sequence;

    /**
     * 状态
     */
    public int state;

    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * 状态回调
     */
    public DownloadCallback callback;

    /**
     * 状态回调
     */
    public StatusCallback statusCallback;

    /**
     * Read by notifyListener, which casts it to MultiCallbackListener; cleared by release.
     */
    public Listener listener;

    /**
     * Read by ResultRunnable, which casts it to MultiCallback; cleared by release.
     */
    public ResultCallback progressListener;

    /**
     * 状态监听器
     */
    public StateCallback stateListener;

    /**
     * 异步结果
     */
    public Future future;

    /**
     * Nulls all five listener references, then removes the task's key from the manager's task map;
     * callers here run it last, after the final callback has been delivered.
     */
    public static void release(DownloadTask task) {
        task.statusCallback = null;
        task.callback = null;
        task.listener = null;
        task.progressListener = null;
        task.stateListener = null;
        DownloadManager.getInstance().tasks.remove(Integer.valueOf(task.key));
    }

    /**
     * Sets state 6 on the calling thread, then on the callback executor reports the error to
     * callback if one is set and releases the task. A task already in state 5 is left untouched
     * and gets no error callback.
     */
    public final void fail(final DownloadError error) {
        if (state != 5) {
            state = 6;
            ExecutorHolder.getInstance().executors.callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (DownloadTask.this.callback != null) {
                        DownloadTask.this.callback.onError(error);
                    }
                    DownloadTask.release(DownloadTask.this);
                }
            });
        }
    }

    /**
     * Posts a job to the callback executor unless the state is 5; the job does nothing when
     * listener is null, and otherwise needs it to be a MultiCallbackListener, since the cast
     * throws ClassCastException for any other type.
     */
    public final void notifyListener() {
        if (state != 5) {
            ExecutorHolder.getInstance().executors.callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (DownloadTask.this.listener != null) {
                        // each listener type only reads its screen's static state
                        switch (((MultiCallbackListener) DownloadTask.this.listener).kind) {
                            // Kinds 0 and 2 have their own branches; every other kind falls
                            // through to default.
                            case 0:
                                {
                                    ArrayList<LanguagesItem> list = ChoosePhotoActivity.languagesList;
                                    break;
                                }
                            case 2:
                                {
                                    Bitmap bitmap = CustomSaveEditorActivity.bitmap;
                                    break;
                                }
                            default:
                                {
                                    int position = SongListActivity.selectedPosition;
                                    break;
                                }
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies the path parts and retry count from the params; timeouts are copied from the shared
     * DownloadConfig, so a later change there does not reach a task that is already built.
     */
    public DownloadTask(DownloadParams params) {
        this.dir = params.dir;
        this.group = params.group;
        this.name = params.name;
        this.retries = params.retries;
        DownloadConfig config = DownloadConfig.instance;
        // lazily apply the default timeouts
        if (config.connectTimeout == 0) {
            // Checked again under the class lock so that two threads seeing zero at once apply the
            // 20000 default only once; a nonzero configured value is kept as is.
            synchronized (DownloadConfig.class) {
                if (config.connectTimeout == 0) {
                    config.connectTimeout = 20000;
                }
            }
        }
        this.connectTimeout = config.connectTimeout;
        if (config.readTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000;
                }
            }
        }
        this.readTimeout = config.readTimeout;
        this.tag = null;
    }

    /**
     * Stores the callback, computes the key, registers the task, sets state 1, takes the next
     * sequence number and submits the download; returns the key, which also stays in the key
     * field.
     */
    public final int start(DownloadCallback callback) {
        this.callback = callback;
        // The address is dir, group and name joined by the platform separator, such as
        // dir/group/name, so equal parts always give an equal key.
        String address = android.support.v4.media.b_2.stringBuilderOf(this.dir).append(File.separator).append(this.group)
                .append(File.separator).append(this.name).toString();
        byte[] bytes = null;
        try {
            // Every Java platform must support MD5 and UTF-8, so both catch branches only wrap the
            // checked exceptions as unchecked ones.
            bytes = MessageDigest.getInstance("MD5").digest(address.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder append = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and prints as ff.
            int value = b & 0xff;
            // toHexString drops leading zeros, so values below 16 get a 0 pad: byte 5 prints as
            // 05, which keeps the 16-byte digest at 32 characters.
            if (value < 0x10) {
                append.append("0");
            }
            append.append(Integer.toHexString(value));
        }
        // The hex text is reduced to a 32-bit int with String.hashCode; the same address always
        // yields the same key.
        this.key = append.toString().hashCode();
        DownloadManager manager = DownloadManager.getInstance();
        manager.tasks.put(this.key, this);
        this.state = 1;
        // The manager's shared counter numbers tasks in the order they reach this line.
        this.sequence = manager.sequenceCounter.incrementAndGet();
        // The download itself runs on the download executor, not here; its Future is kept in the
        // future field.
        this.future = ExecutorHolder.getInstance().executors.downloadExecutor.submit(new DownloadRunnable(this));
        return this.key;
    }
}
