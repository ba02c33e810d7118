/*
 * Wraps a single shared OkHttp client behind a singleton and exposes each content feed of the app
 * as a method that fetches JSON asynchronously and hands the raw body to an IResult. Most feed
 * methods first call loadData. loadData asks DynamicLinkNetwork for the current website and
 * web-app base URLs, and only then is the real request built, either from those URLs or from a
 * fixed address. Responses arrive on OkHttp worker threads. A body that parses as a JSON object is
 * posted through mainHandler, so notifyResult runs on the main thread. Transport failures and
 * bodies of the wrong shape mostly open NoResultActivity directly from the worker thread. setToken
 * stores the value that postRequest later sends, and getRequest, postRequest and loginRequest pass
 * any body through without checking its shape.
 */
package com.norbelor.ndmaalert.network

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.norbelor.ndmaalert.Main.NoResultActivity
import com.norbelor.ndmaalert.model.APIResultUrl
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance. The init block copies the
 * constructor parameter into the mContext property, and every Intent, Toast and the main-thread
 * Handler below are built from that stored context.
 */
class NetworkManager private constructor(mContext: Context) {
/**
 * Fetches advisories from a fixed address and does not go through loadData. An IOException on the
 * first attempt sends the identical request once more, and only a second IOException opens
 * NoResultActivity. On either attempt, a body that is a JSON object reaches result.notifyResult on
 * the main thread. A non-object or malformed body opens NoResultActivity.
 */
fun getIapdAdvisories(result: IResult) {
    val request = Request.Builder()
        .url("https://www.relief-portal.example/api/iapdapi")
        .header("Authorization", "Bearer YOUR_API_TOKEN")
        .build()

        // enqueue returns at once and the Callback runs later on an OkHttp worker thread, so
        // nothing after this call may assume that a response has arrived.
        client.newCall(request).enqueue(object : Callback {
            // The retry is built and enqueued from inside this failure callback and has no
            // onFailure retry of its own. That caps the total at two attempts, and the second one
            // falls back only to NoResultActivity.
            override fun onFailure(call: Call, e: IOException) {
                // Handle failure
                val request = Request.Builder()
                    .url("https://www.relief-portal.example/api/iapdapi")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        // Runs on the OkHttp thread, not through mainHandler, and
                        // result.notifyResult is never called on this path, so the caller receives
                        // no result.
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // string() reads the whole body into memory and closes it, so it can
                            // be called only once per response. The same text is logged, parsed
                            // and then delivered.
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            // parseString throws JsonSyntaxException for malformed text, which is
                            // caught below. An empty body parses to JSON null, which is not an
                            // object and takes the else branch.
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                // Posting to mainHandler moves notifyResult onto the main thread,
                                // so the receiver may touch views. The raw text json is passed
                                // rather than the parsed JsonElement, which means each receiver
                                // parses it again.
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                // println writes to System.out, which Android routes to logcat at
                                // info level. Only the retry path reports a non-object body this
                                // way before opening NoResultActivity.
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                            val intent = Intent(mContext, NoResultActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                })
            }

            // Handler for the first attempt. Any HTTP status reaches here rather than onFailure,
            // so an error page that happens to be a JSON object is still delivered to
            // notifyResult. For example, a body of {"data":[]} is delivered, while a body of [1,2]
            // parses as an array and opens NoResultActivity.
            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body!!.string()
                    Log.i("responseAPI", json)
                    val data: JsonElement = JsonParser.parseString(json)
                    if (data.isJsonObject) {
                        mainHandler.post(Runnable {
                            result.notifyResult(json)
                        })

                    } else {
                        println("JSON data is not an object")
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }
                } catch (e: JsonSyntaxException) {
                    // JsonSyntaxException covers malformed text only. This first attempt then
                    // opens NoResultActivity instead of retrying, because the retry exists only in
                    // onFailure.
                    Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                    val intent = Intent(mContext, NoResultActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
        })
    }
    /**
     * Bound in init to the main looper of mContext. Every result.notifyResult and every Toast in
     * this class is posted through it so that it runs on the main thread.
     */
    private var mainHandler: Handler
    /**
     * The one OkHttpClient shared by every request in this class, so all calls share its
     * dispatcher, its connection pool and the 120-second timeouts set in init.
     */
    val client: OkHttpClient
    /**
     * Stores the value that postRequest puts after the word bearer in its Authorization header.
     * postRequest reads it while building each request, so a later setToken affects only later
     * calls, and no other method reads it.
     */
    fun setToken(token: String) {
        this.token = token
    }

    private var token: String = ""
    /**
     * Set once in init from the context given to the first getInstance call. It is used to start
     * NoResultActivity, to show every Toast, to create mainHandler and to obtain
     * DynamicLinkNetwork in loadData.
     */
    private var mContext: Context

    /**
     * Walks an object whose features array holds items with properties and geometry, and prints
     * each item's magnitude, place and coordinates to standard output; nothing is returned or
     * stored. Each item needs mag, place and time in properties, plus type and a coordinates array
     * of at least three numbers in geometry. The first JSONException ends the loop and prints a
     * stack trace, so earlier items stay printed. For example, with two items where the second
     * lacks mag, only the first is printed.
     */
    fun parseJson(json: String) {
        try {
            val jsonObject = JSONObject(json)
            val featuresArray = jsonObject.getJSONArray("features")
            for (i in 0 until featuresArray.length()) {
                val featureObject = featuresArray.getJSONObject(i)
                val propertiesObject = featureObject.getJSONObject("properties")
                val magnitude = propertiesObject.getDouble("mag")
                val place = propertiesObject.getString("place")
                val time = propertiesObject.getLong("time")
                val geometryObject = featureObject.getJSONObject("geometry")
                val type = geometryObject.getString("type")
                val coordinatesArray = geometryObject.getJSONArray("coordinates")
                // Index 0 is read as longitude and index 1 as latitude, in that order, and index 2
                // as depth. org.json's getDouble also accepts a numeric string, so "12.5" reads as
                // 12.5.
                val longitude = coordinatesArray.getDouble(0)
                val latitude = coordinatesArray.getDouble(1)
                val depth = coordinatesArray.getDouble(2)
                println("Magnitude: $magnitude")
                println("Place: $place")
                println("Longitude: $longitude")
                println("Latitude: $latitude")
                println("Depth: $depth")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the latest-version record from a fixed address without loadData and without a retry,
     * so a single transport failure goes straight to NoResultActivity. A JSON object reaches
     * result.notifyResult on the main thread, while a non-object body and malformed text both open
     * NoResultActivity.
     */
    fun getLatestVersion(result: IResult) {
            val request = Request.Builder()
                .url("https://alert.relief-portal.example/public/api/app_version")
                .header("Authorization", "Bearer YOUR_API_TOKEN")
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Handle failure
                    val intent = Intent(mContext, NoResultActivity::class.java)
                    mContext.startActivity(intent)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val json = response.body!!.string()
                        Log.i("responseAPI", json)
                        val data: JsonElement = JsonParser.parseString(json)
                        if (data.isJsonObject) {
                            mainHandler.post(Runnable {
                                result.notifyResult(json)
                            })

                        } else {
                            println("JSON data is not an object")
                            val intent = Intent(mContext, NoResultActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    } catch (e: JsonSyntaxException) {
                        Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }
                }
            })
        }

    /**
     * Runs loadData first, then requests the English alerts from a fixed address; the resolved
     * webappUrl is used only by the fallback. If the lookup never reaches onResult, no alerts
     * request is sent at all. Unlike the other feeds, a successful first response is walked item
     * by item before delivery, so a single malformed item rejects the whole body.
     */
    fun getAlerts(result: IResult) {
            loadData(object : LoadDataCallback {
                override fun onResult(websiteUrl: String, webappUrl: String) {
                    // The alert requests carry no Authorization header, whereas fixed-address
                    // feeds such as getPlans send one.
                    val request = Request.Builder()
                        .url("https://alert.relief-portal.example/public/api/AlertManagement/getAllAlerts_english")
                        .build()



                    client.newCall(request).enqueue(object : Callback {
                        // On a transport failure, the second request goes to webappUrl with the
                        // general alerts path that has no language suffix, and the fixed address
                        // is not tried again. The fallback body is only checked to be a JSON
                        // object; it is not walked like the first response.
                        override fun onFailure(call: Call, e: IOException) {
                            // Handle failure
                            val request = Request.Builder()
                                .url(webappUrl + "public/api/AlertManagement/getAllAlerts")
                                .build()
                            client.newCall(request).enqueue(object : Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                    // Handle failure
                                    val intent = Intent(mContext, NoResultActivity::class.java)
                                    // Runs on the OkHttp thread. The result callback hears
                                    // nothing, and no third attempt is made.
                                    mContext.startActivity(intent)
                                }

                                override fun onResponse(call: Call, response: Response) {
                                    try {
                                        // Unlike the first attempt, the fallback body is not
                                        // logged before it is parsed.
                                        val json = response.body!!.string()
                                        val data: JsonElement = JsonParser.parseString(json)
                                        if (data.isJsonObject) {
                                            mainHandler.post(Runnable {
                                                result.notifyResult(json)
                                            })

                                        } else {
                                            println("JSON data is not an object")
                                            val intent = Intent(mContext, NoResultActivity::class.java)
                                            mContext.startActivity(intent)
                                        }
                                    } catch (e: JsonSyntaxException) {
                                        Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                                        val intent = Intent(mContext, NoResultActivity::class.java)
                                        mContext.startActivity(intent)
                                    }
                                }
                            })
                        }

                        // The catch below takes RuntimeException, not just JsonSyntaxException, so
                        // it also covers every shape error raised while walking the data array.
                        override fun onResponse(call: Call, response: Response) {
                            try {
                                val jsonString = response.body!!.string()

                                // Parse the JSON string into a JsonElement
                                val data: JsonElement = JsonParser.parseString(jsonString)
                                // Check if the data is a JsonObject
                                if (data.isJsonObject) {
                                    // From here on the body must be an object whose data key holds
                                    // an array of JSON objects. Any other shape throws, and the
                                    // catch below opens NoResultActivity.
                                    val jsonObject = data.asJsonObject
                                    // getAsJsonArray returns null when data is absent, which then
                                    // throws in the for loop, and it throws ClassCastException
                                    // when data is not an array. For example, {"data":{}} fails
                                    // here, and both cases end in NoResultActivity.
                                    val dataArray = jsonObject.getAsJsonArray("data")
                                    for (newsItemElement in dataArray) {
                                        // asJsonObject throws IllegalStateException for an element
                                        // that is not an object, such as a bare number inside the
                                        // data array.
                                        val newsItem = newsItemElement.asJsonObject
                                        // Indexing returns null for a missing key, so the asString
                                        // calls below throw for an item lacking title, latitude,
                                        // longitude, icon_1 or icon_2, and a JSON null value
                                        // throws as well. Numbers pass, because asString turns
                                        // 24.8 into "24.8".
                                        val titleElement = newsItem["title"]
                                        val latitudeElement = newsItem["latitude"]
                                        val longitudeElement = newsItem["longitude"]
                                        // These values are not passed on. Reading them makes any
                                        // item without both icon keys reject the whole response.
                                        val icon1 = newsItem["icon_1"].asString
                                        val icon2 = newsItem["icon_2"].asString

                                        val title = titleElement.asString
                                        val latitude = latitudeElement.asString
                                        val longitude = longitudeElement.asString
                                        // population is optional. Together, the has check and
                                        // isJsonArray let an item with no population, or with
                                        // population set to an object or to null, fall through to
                                        // the log below instead of throwing.
                                        if (newsItem.has("population") && newsItem["population"].isJsonArray) {
                                            val populationArray = newsItem.getAsJsonArray("population")
                                            for (popItemElement in populationArray) {
                                                // Inside a population array, every entry must be an
                                                // object with district, male, female and children.
                                                // One bad entry throws and rejects the entire
                                                // response, including items already read.
                                                val popItem = popItemElement.asJsonObject
                                                val district = popItem["district"].asString
                                                val male = popItem["male"].asString
                                                val female = popItem["female"].asString
                                                val children = popItem["children"].asString

                                                // Print or use the data as needed
                                                Log.d("ALERT_DATA", "District: $district, Male: $male, Female: $female, Children: $children")
                                            }
                                        } else {
                                            Log.d("POPULATION", "No population array found in this alert.")
                                        }
                                    }
                                    // Posted only after every item has been read without error. It
                                    // delivers the original string, so the receiver gets exactly
                                    // the text the server sent, not a rebuilt copy.
                                    mainHandler.post(Runnable {
                                        result.notifyResult(jsonString)
                                    })
                                } else {
                                    // Handle case where data is not a JsonObject
                                    println("JSON data is not an object")
                                    // Reached when the top-level value is an array or a primitive.
                                    // notifyResult is not called.
                                    val intent = Intent(mContext, NoResultActivity::class.java)
                                    mContext.startActivity(intent)
                                }
                            } catch (e: RuntimeException) {
                                // Handle JSON parsing error
                                Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                                // Reached for malformed text and for every shape error above. The
                                // result callback is never notified on this path.
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        }
                    })
                }
            })
        }

    /**
     * Requests the Urdu alerts from webappUrl once loadData has resolved it, with no retry. A
     * transport failure or a non-object body opens NoResultActivity. A malformed body is only
     * logged, so the caller then receives neither a result nor NoResultActivity.
     */
    fun getUrduAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                // Built from the webappUrl that loadData passes in, so this request follows
                // whatever base the lookup returns at call time rather than a fixed host.
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_urdu")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            // Only logs. result.notifyResult is not called and no screen opens.
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Same flow as getUrduAlerts against the Pashto alerts path under webappUrl. Transport
     * failures and non-object bodies open NoResultActivity, while malformed text is only logged.
     */
    fun getPashtoAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_pashto")
                    .build()

                // Enqueued from inside loadData's callback, so it starts only after the URL lookup
                // has finished successfully.
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Same flow as getUrduAlerts against the Sindhi alerts path under webappUrl. Malformed text
     * leaves the caller with no result and no NoResultActivity.
     */
    fun getSindhiAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_sindhi")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Same flow as getUrduAlerts against the Punjabi alerts path under webappUrl, with the same
     * three outcomes: result, NoResultActivity, or a log line only.
     */
    fun getPunjabiAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_punjabi")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Same flow as getUrduAlerts. The path spells the language baluchi while the method name says
     * Balochi, so the path text must match the server's spelling, not the method name.
     */
    fun getBalochiAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_baluchi")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Fetches the English archive alerts from webappUrl after loadData. Unlike
     * getUrduArchiveAlerts, malformed text here also opens NoResultActivity, so each failure after
     * a successful lookup leads to that screen.
     */
    fun getarchieveAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                // Archive paths add arc before the language, so the English archive is
                // getAllAlerts_arc_english while the current English feed in getAlerts uses a
                // fixed host instead.
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_arc_english")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                            val intent = Intent(mContext, NoResultActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                })
            } })
    }

    /**
     * Archive counterpart of getUrduAlerts, using the arc_urdu path under webappUrl. It follows
     * the same outcome rules: malformed text is logged only.
     */
    fun getUrduArchiveAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_arc_urdu")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Archive counterpart of getPashtoAlerts under webappUrl. A transport failure or a non-object
     * body opens NoResultActivity, and malformed text is logged only.
     */
    fun getPashtoArchiveAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_arc_pashto")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Archive counterpart of getSindhiAlerts under webappUrl, with the same rules:
     * NoResultActivity for transport failures and non-objects, and a log line only for malformed
     * text.
     */
    fun getSindhiArchiveAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_arc_sindhi")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Punjabi archive alerts under webappUrl. Like getarchieveAlerts, it opens NoResultActivity
     * for malformed text as well, so the caller either gets the JSON or sees that screen.
     */
    fun getpunjabiarchieveAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_arc_punjabi")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                            val intent = Intent(mContext, NoResultActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                })
            } })
    }

    /**
     * Balochi archive alerts, using the arc_baluchi spelling in the path. Like
     * getpunjabiarchieveAlerts, each failure after the lookup, malformed text included, opens
     * NoResultActivity.
     */
    fun getbalochiarchieveAlerts(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(webappUrl + "public/api/AlertManagement/getAllAlerts_arc_baluchi")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                            val intent = Intent(mContext, NoResultActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                })
            } })
    }

    /**
     * Requests the English projection feed from websiteUrl, not webappUrl, and adds the fixed
     * Authorization header that the alert requests lack. Transport failures and non-object bodies
     * open NoResultActivity, while malformed text is logged and the caller receives nothing.
     */
    fun getProjections(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                // websiteUrl is also used as a bare prefix, so it must end in a slash. A base
                // ending in /site/ gives /site/api/ProjectionImpact_eng, and one ending in /site
                // gives /siteapi/ProjectionImpact_eng.
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_eng")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            // The full body is written to logcat at info level under responseAPI
                            // before it is parsed, so large feeds appear there in full.
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Urdu version of getProjections: the same websiteUrl base, fixed Authorization header and
     * outcome rules, with the ProjectionImpact_urdu path.
     */
    fun getProjectionsUrdu(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_urdu")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Pashto version of getProjections. Only the path suffix differs; failures and the log-only
     * handling of malformed text are the same.
     */
    fun getProjectionsPashto(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_pashto")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Sindhi version of getProjections, with the same websiteUrl prefix rule and the same three
     * outcomes.
     */
    fun getProjectionsSindhi(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_sindhi")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Punjabi version of getProjections. A malformed body is logged, and neither notifyResult nor
     * NoResultActivity follows.
     */
    fun getProjectionsPunjabi(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_punjabi")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Balochi version of getProjections. As in the alert methods, the path uses the baluchi
     * spelling.
     */
    fun getProjectionsbalochi(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_baluchi")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Calls loadData but builds its request from a fixed address and ignores both resolved URLs.
     * The lookup still gates the call: if it never reaches onResult, no regional request is sent.
     */
    fun getGlobalWatch(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url("https://relief-portal.example/api/All_regional")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    // A transport failure opens NoResultActivity from the worker thread, so the
                    // caller's result is never invoked.
                    override fun onFailure(call: Call, e: IOException) {

                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Archive counterpart of getProjections. Its path under websiteUrl ends in _arc with no
     * language tag, while the language archives below insert the language before that suffix.
     */
    fun getArchieveProjections(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl+ "api/ProjectionImpact_arc")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {

                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Pashto archive projections under websiteUrl. For example, the path is
     * ProjectionImpact_pashto_arc, with the language before the arc suffix, which is the reverse
     * of the alert archive paths.
     */
    fun getpashtoArchieveProjections(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_pashto_arc")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {

                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Sindhi archive projections, with the same header, prefix rule and outcomes as
     * getpashtoArchieveProjections.
     */
    fun getsindhiArchieveProjections(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_sindhi_arc")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {

                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Punjabi archive projections. A transport failure or a non-object body opens
     * NoResultActivity, and malformed text is logged only.
     */
    fun getpunjabiArchieveProjections(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_punjabi_arc")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {

                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Balochi archive projections, using the baluchi_arc path under websiteUrl and otherwise the
     * same flow as the other archive projections.
     */
    fun getbalochiArchieveProjections(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_baluchi_arc")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {

                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Fetches plans from a fixed address, with no loadData lookup and no retry. A transport
     * failure or a non-object body opens NoResultActivity, and malformed text is only logged.
     */
    fun getPlans(result: IResult) {

        val request = Request.Builder()
            .url("https://www.relief-portal.example/api/AllPlans")
            .header("Authorization", "Bearer YOUR_API_TOKEN")
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Handle failure
                val intent = Intent(mContext, NoResultActivity::class.java)
                mContext.startActivity(intent)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body!!.string()
                    Log.i("responseAPI", json)
                    val data: JsonElement = JsonParser.parseString(json)
                    if (data.isJsonObject) {
                        mainHandler.post(Runnable {
                            result.notifyResult(json)
                        })

                    } else {
                        println("JSON data is not an object")
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }
                } catch (e: JsonSyntaxException) {
                    Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                }
            }
        })
    }

    /**
     * Runs loadData and then fetches practices from a fixed address, leaving both resolved URLs
     * aside. A lookup that never reaches onResult therefore also stops this request.
     */
    fun getBestPractices(result: IResult) {



        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url("https://www.relief-portal.example/api/Allpractice")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }

    /**
     * Builds the same request as getGuideLines, the AllGuideline path under websiteUrl with the
     * same header, so both methods deliver the same feed under the same rules.
     */
    fun getArchivedGuideLines(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/AllGuideline")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }
    /**
     * Guideline feed from websiteUrl. A transport failure or a non-object body opens
     * NoResultActivity, and malformed text is logged only.
     */
    fun getGuideLines(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl+"api/AllGuideline")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })

    }

    /**
     * Fetches situation reports from a fixed address without loadData or a retry. It uses the same
     * outcome rules as getPlans.
     */
    fun getSitreps(result: IResult) {

        val request = Request.Builder()
            .url("https://www.relief-portal.example/api/AllSitrep")
            .header("Authorization", "Bearer YOUR_API_TOKEN")
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Handle failure
                val intent = Intent(mContext, NoResultActivity::class.java)
                mContext.startActivity(intent)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body!!.string()
                    Log.i("responseAPI", json)
                    val data: JsonElement = JsonParser.parseString(json)
                    if (data.isJsonObject) {
                        mainHandler.post(Runnable {
                            result.notifyResult(json)
                        })

                    } else {
                        println("JSON data is not an object")
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }
                } catch (e: JsonSyntaxException) {
                    Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                }
            }
        })
    }

    /**
     * Urdu archive projections from websiteUrl, with the urdu_arc path. It follows the same flow
     * and failure handling as getpashtoArchieveProjections.
     */
    fun getUrduArchieveProjections(result: IResult) {

        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl + "api/ProjectionImpact_urdu_arc")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })
    }
    /**
     * Fetches messages from a fixed address. Malformed text here shows a long Toast through
     * mainHandler, rather than only logging as getSitreps does. Transport failures and non-object
     * bodies still open NoResultActivity.
     */
    fun getMessages(result: IResult) {

        val request = Request.Builder()
            .url("https://www.relief-portal.example/api/AllMessage")
            .header("Authorization", "Bearer YOUR_API_TOKEN")
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val intent = Intent(mContext, NoResultActivity::class.java)
                mContext.startActivity(intent)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body!!.string()
                    Log.i("responseAPI", json)
                    val data: JsonElement = JsonParser.parseString(json)
                    if (data.isJsonObject) {
                        mainHandler.post(Runnable {
                            result.notifyResult(json)
                        })

                    } else {
                        println("JSON data is not an object")
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }
                } catch (e: JsonSyntaxException) {
                    // Handle JSON parsing error
                    Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                    // A Toast needs a looper thread, so it is posted to the main thread instead of
                    // being shown from the OkHttp thread. result is not notified on this path.
                    mainHandler.post(Runnable {
                        Toast.makeText(mContext, "Due to some technical issue system is under maintenance", Toast.LENGTH_LONG).show()
                    })
                }
            }
        })
    }

    /**
     * Same two-attempt scheme as getIapdAdvisories against the general advisory address. One
     * identical retry follows an IOException, and NoResultActivity covers a second failure, a
     * non-object body, or malformed text on either attempt.
     */
    fun getAdvisories(result: IResult) {
        val request = Request.Builder()
            .url("https://www.relief-portal.example/api/AllAdvisory")
            .header("Authorization", "Bearer YOUR_API_TOKEN")
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Handle failure
                val request = Request.Builder()
                    .url("https://www.relief-portal.example/api/AllAdvisory")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                // The retry goes out immediately with no delay, as soon as the first failure is
                // reported.
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                            val intent = Intent(mContext, NoResultActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                })
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body!!.string()
                    Log.i("responseAPI", json)
                    val data: JsonElement = JsonParser.parseString(json)
                    if (data.isJsonObject) {
                        mainHandler.post(Runnable {
                            result.notifyResult(json)
                        })

                    } else {
                        println("JSON data is not an object")
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }
                } catch (e: JsonSyntaxException) {
                    Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                    val intent = Intent(mContext, NoResultActivity::class.java)
                    mContext.startActivity(intent)
                }
            }
        })


    }

    /**
     * Sends a GET to the caller's URL and passes the raw body to result on the main thread without
     * checking that it is JSON. url must be non-null, and url!! throws on the calling thread
     * before anything is sent. result must be non-null too, but result!! throws only later, inside
     * the posted Runnable on the main thread.
     */
    fun getRequest(url: String?, result: IResult?) {

        // OkHttp's url throws IllegalArgumentException for text that is not an http or https URL,
        // and it does so here on the calling thread.
        val request = Request.Builder()
            .url(url!!)
            .cacheControl(CacheControl.FORCE_NETWORK) // Force network request
            .build()


        // Only a transport error reaches onFailure, and its body is empty, so result is never
        // called and no message is shown. Any HTTP status, including 404 or 500, goes through
        // onResponse and is delivered as a result.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (response != null){
                        val json = response.body!!.string()
                        Log.i("responseAPI", json)
                        mainHandler.post(Runnable { result!!.notifyResult(json) })
                    }else{
                        mainHandler.post(Runnable {
                            Toast.makeText(mContext, "Due to some technical issue system is under maintenance", Toast.LENGTH_LONG).show()
                        })
                    }
                } catch (e: JsonSyntaxException) {
                    Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                    mainHandler.post(Runnable {
                        Toast.makeText(mContext, "Due to some technical issue system is under maintenance", Toast.LENGTH_LONG).show()
                    })
                }

            }
        })
    }

    /**
     * Sends jsonBody as an application/x-www-form-urlencoded form, not as JSON, with the stored
     * token in an Authorization header. It hands the raw response text to result on the main
     * thread whatever the status. Each entry becomes one field through toString, so a map of id=5
     * and ok=true becomes id=5&ok=true, in HashMap iteration order, which need not match insertion
     * order.
     */
    fun postRequest(url: String?, jsonBody: HashMap<String?, Any?>, result: IResult) {

        val formBodyBuilder = FormBody.Builder()
        for ((key, value) in jsonBody) {
            // A null key or value throws NullPointerException here, on the caller's thread, before
            // any request has been built.
            formBodyBuilder.add(key!!, value!!.toString())
        }
        val body: RequestBody = formBodyBuilder.build()
        // The scheme word here is lowercase bearer followed by the value from setToken, whereas
        // the fixed-token requests above send Bearer.
        val request = Request.Builder()
            .header("Authorization", "bearer $token")
            .url(url!!)
            .method("POST", body)
            .cacheControl(CacheControl.FORCE_NETWORK) // Force network request
            .build()

        client.newCall(request).enqueue(object : Callback {
            // A transport failure shows only the maintenance Toast on the main thread. result is
            // never called on this path.
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(Runnable {
                    Toast.makeText(mContext, "Due to some technical issue we are facing some issue ,System is under maintainence", Toast.LENGTH_LONG).show()
                })
            }

            // There is no JSON or status check, so a 401 or 500 body reaches notifyResult just
            // like a success. The body is read on the OkHttp thread, and only the delivery is
            // posted.
            override fun onResponse(call: Call, response: Response) {
                val json = response.body!!.string()
                Log.i("responseAPI", json)
                mainHandler.post(Runnable { result.notifyResult(json) })
            }
        })
    }

    /**
     * Uses the same form encoding and null rules as postRequest, but sends no Authorization
     * header. A transport failure shows the same maintenance toast as postRequest.
     */
    fun loginRequest(url: String?, jsonBody: HashMap<String?, Any?>, result: IResult){
        val formBodyBuilder = FormBody.Builder()
        for ((key, value) in jsonBody) {
            formBodyBuilder.add(key!!, value!!.toString())
        }
        val body: RequestBody = formBodyBuilder.build()
        val request = Request.Builder()
            .url(url!!)
            .method("POST", body)
            .cacheControl(CacheControl.FORCE_NETWORK) // Force network request
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(Runnable {
                    Toast.makeText(mContext, "Due to some technical issue we are facing some issue ,System is under maintainence", Toast.LENGTH_LONG).show()
                })
            }

            // Whatever the server returns, an error status included, reaches result unchanged, so
            // the receiver has to tell success from failure by the text alone.
            override fun onResponse(call: Call, response: Response) {
                val json = response.body!!.string()
                Log.i("responseAPI", json)
                mainHandler.post(Runnable { result.notifyResult(json) })
            }
        })
    }

    /**
     * Runs loadData first, then fetches the NGO list from a fixed address. The resolved URLs are
     * not used, but a lookup that never reaches onResult means no request is sent.
     */
    fun getNGos(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url("https://alert.relief-portal.example/public/api/get_all_ngo")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })

    }

    /**
     * Contact feed from a fixed address, gated by loadData like getNGos. Malformed text is logged,
     * and the caller gets no result and no screen.
     */
    fun getContact(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url("https://www.relief-portal.example/api/contact")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })

    }

    /**
     * Fetches camp locations from the get_all_camps path under websiteUrl after loadData. It has
     * the same header and outcome rules as the projection methods.
     */
    fun getSafeLocation(result: IResult) {
        loadData(object : LoadDataCallback {
            override fun onResult(websiteUrl: String, webappUrl: String) {
                val request = Request.Builder()
                    .url(websiteUrl+"api/get_all_camps")
                    .header("Authorization", "Bearer YOUR_API_TOKEN")
                    .build()

                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Handle failure
                        val intent = Intent(mContext, NoResultActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val json = response.body!!.string()
                            Log.i("responseAPI", json)
                            val data: JsonElement = JsonParser.parseString(json)
                            if (data.isJsonObject) {
                                mainHandler.post(Runnable {
                                    result.notifyResult(json)
                                })

                            } else {
                                println("JSON data is not an object")
                                val intent = Intent(mContext, NoResultActivity::class.java)
                                mContext.startActivity(intent)
                            }
                        } catch (e: JsonSyntaxException) {
                            Log.e("ContentValues", "Error parsing JSON: ${e.message}")
                        }
                    }
                })
            } })

    }

    /**
     * Resolves websiteUrl and webappUrl from the lookup service and passes them to
     * callback.onResult at most once. getUrl passes on only a JSON object, so the empty check
     * below only logs. Every other failure logs and opens NoResultActivity instead: missing or
     * empty data, a null first entry, a null URL, or any exception while parsing. In each of those
     * cases callback never runs and the request that depends on it is never sent.
     */
    fun loadData(callback: LoadDataCallback) {
        // loadData keeps no copy of the resolved URLs between calls, so each dependent feed method
        // starts a fresh getUrl before sending its own request.
        val dynamicNetworkManager = DynamicLinkNetwork.getInstance(mContext)
        val gson = Gson()

        dynamicNetworkManager.getUrl(object : IResult {
            override fun notifyResult(response: String?) {
                // Check if response is null or empty
                if (response.isNullOrEmpty()) {
                    Log.e("API_ERROR", "Empty response")
                    return
                }

                // fromJson maps the body onto APIResultUrl. A body whose types do not fit throws
                // JsonSyntaxException, which lands in the Exception catch below.
                try {
                    // Parse the JSON response
                    val apiResultUrl = gson.fromJson(response, APIResultUrl::class.java)

                    // Validate API result data
                    if (apiResultUrl?.data == null || apiResultUrl.data.isEmpty()) {
                        // The ?. covers fromJson returning null, which Gson does for a body of
                        // null, so this single check also rejects a null result.
                        Log.e("API_ERROR", "Invalid or empty data")
                        mContext.startActivity(Intent(mContext, NoResultActivity::class.java))
                        return
                    }

                    // Safely extract URLs with proper null checks
                    val dynamicLink = apiResultUrl.data.getOrNull(0)
                    // Only the first entry is read. For example, data of [null, {...}] is rejected
                    // here even though its second entry is filled.
                    if (dynamicLink == null) {
                        Log.e("API_ERROR", "First item is null")
                        mContext.startActivity(Intent(mContext, NoResultActivity::class.java))
                        return
                    }

                    // Gson fills fields reflectively, so a missing website_url or webapp_url
                    // arrives as null whatever the Kotlin type says. Both must be present for
                    // onResult to run.
                    val websiteUrl = dynamicLink.website_url
                    val webappUrl = dynamicLink.webapp_url

                    // Call the callback with non-null URLs
                    if (websiteUrl != null && webappUrl != null) {
                        // onResult runs inside this try block. An exception thrown while a feed
                        // method builds or enqueues its request is therefore caught below and
                        // opens NoResultActivity.
                        callback.onResult(websiteUrl, webappUrl)
                    } else {
                        Log.e("API_ERROR", "URLs are null")
                        mContext.startActivity(Intent(mContext, NoResultActivity::class.java))
                    }
                } catch (e: Exception) {
                    // Any exception raised after the empty check, whether from parsing or from the
                    // callback, ends in NoResultActivity, and callback.onResult does not run
                    // again.
                    Log.e("API_ERROR", "Parsing failed: ${e.message}")
                    mContext.startActivity(Intent(mContext, NoResultActivity::class.java))
                }
            }
        })
    }

    // Singleton pattern
    companion object {
        /**
         * Written and read only inside the synchronized getInstance, which is what serialises
         * access to it.
         */
        private var instance: NetworkManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NetworkManager {
            if (instance == null) {
                instance = NetworkManager(context)
            }
            return instance!!
        }
    }

    init {
        val builder = OkHttpClient.Builder()
        // HttpLoggingInterceptor's level defaults to Level.NONE, and nothing here changes it, so
        // it logs nothing as configured.
        builder.addInterceptor(HttpLoggingInterceptor())
        // Connect, write and read timeouts are each 120 seconds. A stalled server can therefore
        // delay onFailure, and with it any retry or NoResultActivity, by up to two minutes per
        // phase.
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        // proxy(null) sets no fixed proxy, so the client's ProxySelector decides, as it does by
        // default.
        builder.proxy(null)
        client = builder.build()
        // Copies the constructor parameter into the property. Property initializers and init
        // blocks run in declaration order, so token's initializer has already run by this point.
        this.mContext = mContext
        // getMainLooper ties the Handler to the main thread, so each Runnable posted from an
        // OkHttp thread runs there, in posting order.
        mainHandler = Handler(mContext.getMainLooper())
    }
}
