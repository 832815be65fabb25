/*
 * Keeps OkHttp cookies grouped by a domain key, backed by the HttpConfig cookie hooks and by a
 * JSON copy in the default SharedPreferences. Reads try the config first, then the in-memory map,
 * then lazily load the saved map through ensureLoaded. Writes merge incoming cookies into the
 * domain's list, drop deleted or expired ones, save the whole map to preferences and hand the
 * merged list to the config. The field is volatile so readers outside the lock see the map that
 * ensureLoaded swaps in.
 */
package com.valsavel.english.framework.network.retrofit;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import app.http.HttpConfig;
import app.network2.HttpFacade;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

final class CookieHelper {
    /**
     * Maps each domainKey value to its cookie list; while this map is empty, ensureLoaded tries to
     * fill it from the saved copy.
     */
    private volatile ConcurrentHashMap<String, ArrayList<Cookie>> cookieStore = new ConcurrentHashMap<>();
    /**
     * Set when the saved copy is absent or unreadable, so ensureLoaded stops rereading preferences
     * on every call; a successful persistStore clears it.
     */
    private volatile boolean storeLoadFailed = false;

    /**
     * Returns null when no HttpConfig is set, which cookiesFor treats like an empty result.
     */
    private List<Cookie> loadConfigCookies(HttpUrl httpUrl) {
        HttpConfig config = HttpFacade.getConfig();
        return config != null ? config.loadCookies(httpUrl) : null;
    }

    private void saveConfigCookies(HttpUrl httpUrl, List<Cookie> list) {
        HttpConfig config = HttpFacade.getConfig();
        if (config != null) {
            config.saveCookies(list, httpUrl);
        }
    }

    /**
     * Synchronized so two threads cannot both load and swap the map. A map that already holds
     * entries is not replaced here, so cookies saved in this run win over the stored copy.
     */
    private synchronized void ensureLoaded() {
        if (cookieStore.isEmpty() && !storeLoadFailed) {
            ConcurrentHashMap<String, ArrayList<Cookie>> loaded = readSavedStore();
            if (loaded != null) {
                cookieStore = loaded;
            }
        }
    }

    private ConcurrentHashMap<String, ArrayList<Cookie>> readSavedStore() {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HttpFacade.getAppContext());
            // persistStore writes under the same preference key; the two must match or saved
            // cookies are lost on restart.
            String raw = preferences.getString("$jL3TC5hUSmn9NaawD6AbT*JfLkFVXG@", null);
            ConcurrentHashMap<String, ArrayList<Cookie>> stored = Data.parseStore(raw);
            // A null result covers both a missing entry and a bad one; either way later loads are
            // skipped until the next save.
            if (stored == null) {
                storeLoadFailed = true;
            }
            return stored;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    /**
     * The key is the registrable domain, so a.example.com and b.example.com share one list; when
     * topPrivateDomain is null, as for an IP address, the host is used, and a null URL gives the
     * empty string.
     */
    static String domainKey(HttpUrl httpUrl) {
        String domain = null;
        if (httpUrl != null) {
            domain = httpUrl.topPrivateDomain();
            if (domain == null) {
                domain = httpUrl.host();
            }
        }
        return domain == null ? "" : domain;
    }

    private void persistStore() {
        try {
            String body = new Data(cookieStore).serialize();
            // apply() writes asynchronously, so a failure to reach disk is not reported here.
            PreferenceManager.getDefaultSharedPreferences(HttpFacade.getAppContext()).edit().putString("$jL3TC5hUSmn9NaawD6AbT*JfLkFVXG@", body).apply();
            storeLoadFailed = false;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Returns the first cookie with that name in the list stored under domain, which must already
     * be a domainKey value; expiry is not checked, and any failure gives null.
     */
    Cookie findCookie(String name, String domain) {
        if (name != null && domain != null) {
            try {
                ensureLoaded();
                List<Cookie> items = cookieStore.get(domain);
                if (items != null && !items.isEmpty()) {
                    for (Cookie cookie : items) {
                        if (name.equals(cookie.name())) {
                            return cookie;
                        }
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return null;
    }

    String cookieValue(String name, String domain) {
        if (name != null && domain != null) {
            try {
                Cookie target = findCookie(name, domain);
                if (target != null) {
                    return target.value();
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Looks in HttpConfig first, then the in-memory list for the domain key, then the saved copy.
     * Never returns null. Only unexpired cookies whose domain, path and secure flag match the URL
     * are returned, in a new list.
     */
    List<Cookie> cookiesFor(HttpUrl httpUrl) {
        if (httpUrl != null) {
            try {
                List<Cookie> cookies = loadConfigCookies(httpUrl);
                if (cookies == null || cookies.size() == 0) {
                    cookies = cookieStore.get(domainKey(httpUrl));
                }
                if (cookies == null || cookies.size() == 0) {
                    ensureLoaded();
                    if (!cookieStore.isEmpty()) {
                        cookies = cookieStore.get(domainKey(httpUrl));
                    }
                }
                List<Cookie> matching = new ArrayList<>();
                if (cookies != null) {
                    for (Cookie cookie : cookies) {
                        if (cookie.matches(httpUrl) && cookie.expiresAt() > System.currentTimeMillis()) {
                            matching.add(cookie);
                        }
                    }
                }
                return matching;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Result order is the incoming cookies first, then the stored ones not replaced by them.
     * ensureLoaded runs first so a save right after startup does not overwrite the saved map with
     * this one domain. Example: stored [a=1, b=2], incoming [a=3] gives [a=3, b=2]; incoming
     * [a=""] gives [b=2].
     */
    synchronized List<Cookie> mergeCookies(String domain, List<Cookie> incoming) {
        ensureLoaded();
        ArrayList<Cookie> merged = new ArrayList<>(incoming);
        List<Cookie> existing = cookieStore.get(domain);
        if (existing != null) {
            List<Cookie> overridden = new ArrayList<>();
            for (Cookie old : existing) {
                for (Cookie cookie : incoming) {
                    // Matching is by name only, so a same-named cookie with another path is also
                    // replaced.
                    if (cookie.name() != null && old.name() != null && cookie.name().equals(old.name())) {
                        overridden.add(old);
                        break;
                    }
                }
            }
            if (!overridden.isEmpty()) {
                // Changes the stored list in place.
                existing.removeAll(overridden);
            }
            merged.addAll(existing);
        }
        // Walks backwards over the first incoming.size() positions, so a removal does not shift
        // positions not yet checked. An incoming cookie with an empty value or a past expiry is
        // dropped, which removes that name for the domain.
        for (int i = incoming.size() - 1; i >= 0; i--) {
            Cookie cookie = merged.get(i);
            String value = cookie.value();
            if (value == null || value.isEmpty() || cookie.expiresAt() <= System.currentTimeMillis()) {
                merged.remove(cookie);
            }
        }
        // Stored even when empty, so a domain whose cookies were all deleted keeps an empty list.
        cookieStore.put(domain, merged);
        persistStore();
        return merged;
    }

    /**
     * Merges under the lock, then passes the merged list, not the raw response cookies, to
     * HttpConfig.saveCookies; a null url or cookies list is ignored.
     */
    synchronized void storeCookies(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && url != null) {
            saveConfigCookies(url, mergeCookies(domainKey(url), cookies));
        }
    }

    /**
     * Wrapper that gives the map a named field, so Gson writes and reads it as an object with a
     * cookieStore member.
     */
    private static class Data implements Serializable {
        ConcurrentHashMap<String, ArrayList<Cookie>> cookieStore;

        /**
         * Returns null for a null string, for JSON Gson cannot parse and for any list element that
         * is not a Cookie, so callers get a fully typed map or nothing; an empty map passes.
         */
        private static ConcurrentHashMap<String, ArrayList<Cookie>> parseStore(String value) {
            if (value == null) {
                return null;
            }
            try {
                ConcurrentHashMap<String, ArrayList<Cookie>> store = new Gson().fromJson(value, Data.class).cookieStore;
                if (store != null && !store.isEmpty()) {
                    for (ArrayList<Cookie> cookies : store.values()) {
                        if (cookies != null && !cookies.isEmpty()) {
                            for (Object item : cookies) {
                                if (!(item instanceof Cookie)) {
                                    return null;
                                }
                            }
                        }
                    }
                }
                return store;
            } catch (Exception ignored) {
                ignored.printStackTrace();
                return null;
            }
        }

        private Data(ConcurrentHashMap<String, ArrayList<Cookie>> cookieStore) {
            this.cookieStore = cookieStore;
        }

        private String serialize() {
            return new Gson().toJson(this);
        }
    }
}
