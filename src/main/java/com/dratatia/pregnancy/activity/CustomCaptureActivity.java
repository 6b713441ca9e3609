package com.dratatia.pregnancy.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 扫码界面
 */
public class CustomCaptureActivity extends CaptureActivity {
}
