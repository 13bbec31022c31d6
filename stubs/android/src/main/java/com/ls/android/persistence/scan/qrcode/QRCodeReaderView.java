// Stand-in for the camera QR-code reader view (a camera preview that decodes QR codes from its frames): there is
// no camera here, so the view only keeps the camera settings it is given, and decode(String) takes the place of a
// decoded camera frame.
package com.ls.android.persistence.scan.qrcode;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeReaderView extends FrameLayout {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean cameraStarted;
    private boolean qrDecodingEnabled = true;
    private long autofocusInterval;
    private boolean backCamera;
    private boolean torchEnabled;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    public void setAutofocusInterval(long autofocusInterval) {
        this.autofocusInterval = autofocusInterval;
    }

    public void forceAutoFocus() {
        // No lens to focus.
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean qrDecodingEnabled) {
        this.qrDecodingEnabled = qrDecodingEnabled;
    }

    public void setBackCamera() {
        backCamera = true;
    }

    public void setTorchEnabled(boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
    }

    /**
     * The camera frame that shows a QR code with this text: when the camera is started and decoding is enabled, the
     * listener gets the text (with no corner points); otherwise the frame is ignored, as a real camera's would be.
     */
    public void decode(String text) {
        if (cameraStarted && qrDecodingEnabled && listener != null) {
            listener.onQRCodeRead(text, new PointF[0]);
        }
    }
}
