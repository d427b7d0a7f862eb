/*
 * Lets the user pick an image from the shared gallery and logs the absolute file path that
 * UriUtils resolves for it. The pick starts with startActivityForResult, and onActivityResult
 * handles the returned intent.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.binding.CameraBinding
import util.UriUtils

class CameraActivity : AppCompatActivity() {
    private lateinit var binding: CameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.selectButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(
                intent,
                1000
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful result that carries an intent is handled, whatever its request code. This
        // screen starts only the picker, with code 1000.
        if (resultCode == RESULT_OK && data != null) {
            val absolutePathFromUri = UriUtils.getAbsolutePath(this, data.data)
            Log.i("selectAct", "---------------$absolutePathFromUri")
        }
    }

}
