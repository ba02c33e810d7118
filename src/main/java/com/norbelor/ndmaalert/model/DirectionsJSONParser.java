/*
 * Turns a directions JSON response into drawable paths. parse walks every route's legs and steps
 * and decodes each step's encoded polyline with decodePoly. It adds each point to that route's
 * list as a map of "lat" and "lng" strings. If anything fails, parse stops and returns the routes
 * finished so far, without the one in progress.
 */
package com.norbelor.ndmaalert.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsJSONParser {
    public DirectionsJSONParser() {
    }

    /**
     * Decodes the encoded polyline format. Each character minus 63 gives five data bits plus a
     * continuation bit (32), the low bit of the assembled value marks a negative number, and each
     * number is a change from the previous point in units of 0.00001 degrees. For example, in "AA"
     * each 'A' is 65, and 65 − 63 = 2, which is even, so each change is 1 and the one point is
     * (0.00001, 0.00001). A '@' would give 1, which is odd, so the change would be −1.
     */
    private List<LatLng> decodePoly(String encoded) {
        ArrayList<LatLng> poly = new ArrayList<>();
        int len = encoded.length();
        int index = 0;
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int shift = 0;
            int result = 0;

            int b;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);

            int delta = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            lat += delta;
            shift = 0;
            result = 0;

            do {
                // A string that ends in the middle of a point makes charAt throw here, and parse's
                // generic catch absorbs it.
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);

            delta = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            lng += delta;
            poly.add(new LatLng(lat / 100000.0D, lng / 100000.0D));
        }

        return poly;
    }

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        ArrayList<List<HashMap<String, String>>> routes = new ArrayList<>();

        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");

            for (int i = 0; i < jRoutes.length(); ++i) {
                JSONArray jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                ArrayList<HashMap<String, String>> path = new ArrayList<>();

                for (int j = 0; j < jLegs.length(); ++j) {
                    JSONArray jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");

                    for (int k = 0; k < jSteps.length(); ++k) {
                        JSONObject polyline = (JSONObject) ((JSONObject) jSteps.get(k)).get("polyline");
                        List<LatLng> points = this.decodePoly((String) polyline.get("points"));

                        for (int l = 0; l < points.size(); ++l) {
                            HashMap<String, String> point = new HashMap<>();
                            point.put("lat", Double.toString(points.get(l).latitude));
                            point.put("lng", Double.toString(points.get(l).longitude));
                            path.add(point);
                        }
                    }
                }

                // Adds the route's point list, with the points of all its legs, once per route.
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return routes;
    }
}
