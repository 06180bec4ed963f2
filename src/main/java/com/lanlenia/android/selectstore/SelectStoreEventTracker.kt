/*
 * Takes a FirebaseEvents tracker but neither stores it nor defines any methods.
 */
package com.lanlenia.android.selectstore

import analytics.FirebaseEvents

class SelectStoreEventTracker(firebaseEventTracker : FirebaseEvents) 
{

}
