/*
 * Asks UpdateRepository whether an update exists for the given version name and returns its
 * LiveData of Resource results unchanged.
 */
package com.valsavel.english.update.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valsavel.english.update.entity.UpdateEntity
import app.network.Resource
import update.UpdateRepository

class UpdateViewModel : ViewModel() {
    fun checkUpdate(versionName: String): MutableLiveData<Resource<UpdateEntity>> = UpdateRepository.checkUpdate(versionName)
}
