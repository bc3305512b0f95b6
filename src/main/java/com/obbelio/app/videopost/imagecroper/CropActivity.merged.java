/*
 * Shows the image whose path arrives in the "image_path" extra and returns a path to the caller
 * under the same key. Creation first sets up a shared ImageAnalyzer and registers the engine, then
 * finds the views and wires the buttons. Background removal runs the analyzer on a worker pool and
 * keeps the result in processedBitmap. Done and Edit first save that bitmap to a file when it
 * exists, and otherwise use the original path. Edit opens ManualBGRemoverActivity with request
 * code 12, and the path it returns becomes this screen's result.
 */
package com.obbelio.app.videopost.imagecroper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import appcontext.ContextHolder;

import com.obbelio.app.R;

import config.ExecutionParams;

import core.AppConfig;
import core.ImageData;
import core.InstanceKey;

import imageutil.YuvConverter;

import registry.ComponentRegistry;

import runtime.EngineRuntime;

import segmentation.AnalysisResult;
import segmentation.AnalysisTask;
import segmentation.FrameSize;
import segmentation.ImageAnalyzer;

import setup.ComponentInitializer;

import storage.BitmapStore;

import taskimpl.FailureListenerEntry;
import taskimpl.ListenerExecutors;
import taskimpl.PendingTask;
import taskimpl.SuccessListenerEntry;
import taskimpl.TaskRunnable;

import tasks.FailureCallback;
import tasks.FontLoadTask;
import tasks.SuccessCallback;
import tasks.TaskDispatcher;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

public class CropActivity extends AppCompatActivity {

    private ImageView ivImage;
    private String path;
    /**
     * Taken from ImageAnalyzer.instances in init, so screens with the same frame and config key
     * share one analyzer.
     */
    public ImageAnalyzer analyzer;
    private ProgressBar progressBar;

    private RelativeLayout btnBgRemove,btnDone,btnEdit;
    private ImageView back;
    /**
     * Stays null until an analysis succeeds; Done and Edit check it to choose between saving the
     * result and passing the original path.
     */
    private Bitmap processedBitmap = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // init runs before initView, so a null context in the config ends creation with its
        // exception before any view or listener is set up.
        init();
        initView();

        // back is only non-null after initView, so listeners are attached after it.
        back.setOnClickListener(this::onBackClicked);
        Intent intent = getIntent();
        // Without extras, path stays null; the buttons still work but pass or decode a null path.
        if (intent.getExtras() != null) {
            path = intent.getStringExtra("image_path");
            ivImage.setImageURI(Uri.parse(path));

        }

        btnDone.setOnClickListener(this::onDoneClicked);
        btnEdit.setOnClickListener(this::onEditClicked);
        btnBgRemove.setOnClickListener(this::onBgRemoveClicked);
    }

    private void init() {

        AppConfig appConfig = AppConfig.getInstance();
        // The initializer is constructed before defaultFrame is read, and the frame read next is
        // what keys and sizes the analyzer.
        new ComponentInitializer(appConfig);
        FrameSize defaultFrame = ComponentInitializer.defaultFrame;
        ImageAnalyzer imageAnalyzer;
        // The class lock makes the lookup and the insert one step, so two screens created at once
        // cannot each create and store an analyzer for the same key.
        synchronized (ImageAnalyzer.class) {
            // Reuse one analyzer per options/config key
            String key = appConfig.getKey();
            InstanceKey instanceKey = new InstanceKey<>(defaultFrame, key);
            imageAnalyzer = (ImageAnalyzer) ImageAnalyzer.instances.get(instanceKey);
            if (imageAnalyzer == null) {
                imageAnalyzer = new ImageAnalyzer(appConfig, defaultFrame);
                ImageAnalyzer.instances.put(instanceKey, imageAnalyzer);
            }
            ComponentRegistry registry = ComponentRegistry.Holder.instance;
            Context context = appConfig.context;
            synchronized (registry) {
                ContextHolder contextHolder = EngineRuntime.Holder.instance;
                if (context == null) {
                    throw new IllegalArgumentException("applicationContext can't be null");
                }
                Context applicationContext = context.getApplicationContext();
                // The application context is preferred; when getApplicationContext returns null,
                // the given context is kept instead.
                contextHolder.applicationContext = applicationContext == null ? context : applicationContext;
                ComponentRegistry.initialize(context);
            }
            ExecutionParams params = new ExecutionParams(defaultFrame.width, defaultFrame.height, defaultFrame.scale, appConfig.getVariant());
            EngineRuntime runtime = EngineRuntime.Holder.instance;
            // Runs on every creation of this screen, with params built from the default frame and
            // the config's variant, even when the analyzer was reused.
            registry.register(params, runtime, runtime.getStatus());
        }
        analyzer = imageAnalyzer;
    }

    private void initView() {
        back = findViewById(R.id.back);
        btnDone = findViewById(R.id.btnDone);
        ivImage = findViewById(R.id.ivImage);
        progressBar = findViewById(R.id.progressBar);
        btnEdit = findViewById(R.id.btnEdit);
        btnBgRemove = findViewById(R.id.btnBgRemove);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void onFileSaved(File file) {

        Intent intent = new Intent();
        intent.putExtra("image_path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onDoneClicked(View view) {
        try {
            if (processedBitmap != null) {
                // The save happens asynchronously, and onFileSaved sets the result and finishes
                // once the file exists.
                new BitmapStore.BitmapSaver(CropActivity.this, processedBitmap).onBitmapSaved(this::onFileSaved);
            } else {
                Intent intent = new Intent();
                intent.putExtra("image_path", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public void onManualEditStarted(File file) {
        startActivityForResult(new Intent(getApplicationContext(), ManualBGRemoverActivity.class).putExtra("image_path", file.getAbsolutePath()), 12);
    }

    private void onEditClicked(View view) {

        if (processedBitmap != null) {
            // Saving first lets the manual editor start from the background-removed image rather
            // than the original file.
            new BitmapStore.BitmapSaver(CropActivity.this, processedBitmap).onBitmapSaved(this::onManualEditStarted);
        } else {
            startActivityForResult(new Intent(getApplicationContext(), ManualBGRemoverActivity.class).putExtra("image_path", path), 12);
        }
    }

    private void onBgRemoveClicked(View view) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // The file is decoded twice: one bitmap is shown at once, the other goes to the
            // analysis.
            ivImage.setImageBitmap(BitmapFactory.decodeFile(path));
            analyse(bitmap);

        } catch (Exception e) {
            // Only a failure thrown before the task is queued lands here; failures during the
            // analysis are reported by the failure listener instead.
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void analyse(Bitmap source) {
        ImageData imageData = new ImageData(source);

        // Work on a private copy of the pixel buffer
        ByteBuffer original = imageData.byteBuffer;
        if (original != null) {
            // The copy has the same capacity. Rewinding the original before and after the put
            // reads it from the start and leaves it at position 0. The flip makes the copy
            // readable from 0 up to the bytes written.
            ByteBuffer copy = ByteBuffer.allocate(original.capacity());
            ((Buffer) original).rewind();
            copy.put(original);
            ((Buffer) original).rewind();
            ((Buffer) copy).flip();
            imageData.byteBuffer = copy;
        }
        synchronized (imageData) {
            // The prepared flag makes this conversion run once per ImageData, under its own lock.
            if (!imageData.prepared) {
                ByteBuffer buffer = imageData.byteBuffer;
                if (buffer == null) {
                    // With no buffer, the bitmap is decoded and width and height metadata are
                    // taken from it.
                    if (imageData.bytes == null && buffer == null && imageData.bitmap == null) {
                        throw new IllegalStateException("At least one of bytes, byteBuffer or bitmap should be not null");
                    }
                    Bitmap decoded = imageData.decodeBitmap();
                    imageData.bitmap = decoded;
                    ImageData.Metadata metadata = new ImageData.Metadata();
                    int width = decoded.getWidth();
                    int height = decoded.getHeight();
                    metadata.width = width;
                    metadata.height = height;
                    imageData.metadata = metadata;
                } else {
                    // Normalize the buffer to NV21 (17); YV12 (842094169) is converted
                    int format = imageData.metadata.format;
                    if (format != 17) {
                        if (format == 842094169) {
                            ((Buffer) buffer).rewind();
                            int limit = buffer.limit();
                            byte[] bytes = new byte[limit];
                            buffer.get(bytes, 0, limit);
                            // Only this format has its bytes rewritten; the metadata below is
                            // relabelled as format 17 in either case, keeping width, height and
                            // rotation.
                            imageData.byteBuffer = ByteBuffer.wrap(YuvConverter.yv12ToNv21(bytes));
                        }
                        ImageData.Metadata old = imageData.metadata;
                        imageData.metadata = new ImageData.Metadata(old.width, old.height, old.rotation, 17);
                    }
                }
                imageData.prepared = Boolean.TRUE;
            }
        }

        FrameSize options = analyzer.options;
        // The task is built from the analyzer's own options and variant, not from the default
        // frame read in init.
        ExecutionParams params = new ExecutionParams(options.width, options.height, options.scale, analyzer.variant);
        AnalysisTask task = new AnalysisTask(analyzer, imageData, params);
        ThreadPoolExecutor workerPool = TaskDispatcher.instance.workerPool;
        FontLoadTask completion = new FontLoadTask<>();
        try {
            workerPool.execute(new TaskRunnable(completion, task));
        } catch (Exception e) {
            // A rejected submit is stored on the completion instead of being thrown out of the
            // click handler.
            completion.setException(e);
        }
        PendingTask pendingTask = completion.task;
        SuccessCallback<AnalysisResult> successCallback = new SuccessCallback<AnalysisResult>() {
            @Override
            public void onSuccess(AnalysisResult executionInfo) {
                progressBar.setVisibility(View.GONE);
                ivImage.setImageBitmap(executionInfo.bitmap);
                // Kept so that a later Done or Edit saves this result.
                processedBitmap = executionInfo.bitmap;
            }
        };
        TaskDispatcher dispatcher = TaskDispatcher.instance;
        // Both listeners use the dispatcher's callback executor, because they touch the progress
        // bar, image view and toast.
        ListenerExecutors.MainThreadExecutor successExecutor = dispatcher.callbackExecutor;
        pendingTask.addListener(new SuccessListenerEntry<>(successExecutor, successCallback));
        FailureCallback failureCallback = new FailureCallback() {
            @Override
            public void onFailure(@NonNull Exception error) {
                String msg = "Something went wrong...";
                // The message is joined directly onto the prefix, with no separator.
                msg += error.getMessage();
                Toast.makeText(CropActivity.this, msg, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        };
        ListenerExecutors.MainThreadExecutor failureExecutor = dispatcher.callbackExecutor;
        pendingTask.addListener(new FailureListenerEntry<>(failureExecutor, failureCallback));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12) {
            // The editor's path is passed on without checking resultCode, so a null path can be
            // returned with RESULT_OK.
            if (data!=null) {
                Intent intent = new Intent();
                intent.putExtra("image_path", data.getStringExtra("image_path"));
                setResult(RESULT_OK, intent);
                finish();
            }else{
                Toast.makeText(CropActivity.this, "Something went wrong...",Toast.LENGTH_SHORT).show();
                // No result is set on this path, so the caller receives Android's default
                // RESULT_CANCELED.
                finish();
            }
        }
    }
}
