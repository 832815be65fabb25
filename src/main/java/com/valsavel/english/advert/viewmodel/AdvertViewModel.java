/*
 * Lifecycle ViewModel for the advert screen, with no state or methods yet.
 */
package com.valsavel.english.advert.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AdvertViewModel extends ViewModel {

}
