/*
 * Fetches a JSON document from a fixed endpoint with OkHttp and passes the raw text to an IResult
 * on the main thread. It opens NoResultActivity instead when the call fails, the text is not JSON
 * or its top level is not an object. getInstance builds one shared instance with the first context
 * it gets and ignores later ones. The client and a main-looper Handler are made once in init and
 * reused by every getUrl call.
 */
package com.norbelor.ndmaalert.network

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.norbelor.ndmaalert.Main.NoResultActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit

class DynamicLinkNetwork private constructor(private val mContext: Context) {
    val client: OkHttpClient
    private val mainHandler: Handler


    init {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.interceptors().add(HttpLoggingInterceptor())
        // Connect, write and read each wait up to 120 seconds before the call ends in onFailure.
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.cache(null)
        client = builder.build()
        // Used to move delivery from OkHttp's worker thread to the main thread.
        mainHandler = Handler(mContext.mainLooper)
    }

    fun getUrl(result: IResult?) {
        val request: Request = Request.Builder()
            .url("https://alert.ndma.gov.pk/public/api/get_url")
            .build()

        client.newCall(request).enqueue(object : Callback {
            // Timeouts and connection errors land here.
            override fun onFailure(call: Call, e: IOException) {
                val intent = Intent(mContext, NoResultActivity::class.java)
                mContext.startActivity(intent)

            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is read once into text, which is logged and later passed on
                    // unchanged.
                    val jsonData = response.body!!.string()

                    Log.i("responseAPI", jsonData)

                    // Parse JSON data using Gson
                    val jsonObject: JsonElement = JsonParser.parseString(jsonData)
                    // An array, primitive or JSON null at the top level goes to the else branch.
                    if (jsonObject.isJsonObject) {

                        mainHandler.post(object : Runnable {
                            override fun run() {
                                if (result != null) {
                                    // Posted again from the main thread, so notifyResult runs on a
                                    // later main-loop turn.
                                    mainHandler.post {
                                        result.notifyResult(jsonData)
                                    }
                                } else {
                                    Log.e("CALLBACK_ERROR", "Result callback is null")
                                }
                            }
                        })
                    } else {
                        println("JSON data is not an object")
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)

                    }
                } catch (e: JsonSyntaxException) {
                    // Unparseable text is logged and opens NoResultActivity, as a non-object does.
                    Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                    val intent = Intent(mContext, NoResultActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
        })
    }


    var appUrl: String? = null
    var webUrl: String? = null

    fun setToken(token: String) {
        this.token = token
    }

    private var token = ""

    companion object {
        private var instance: DynamicLinkNetwork? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DynamicLinkNetwork {
            // Synchronized, so concurrent first calls still create only one instance.
            if (instance == null) {
                instance = DynamicLinkNetwork(context)
            }
            return instance!!
        }
    }
}
