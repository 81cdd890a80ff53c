/*
 * Picks the id for a new player from the ids already in the player table. It fills the lowest gap
 * if there is one, or else takes the next id after the highest. A null table gives -1.
 */
package cn.elreza.gamepad.utils;

import android.util.Log;
import android.util.SparseArray;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.bean.Player;

public class PlayerIdUtils {
    private static boolean debug = ConfigBuilder.debug;
    private static String tag = "PlayerUtil";
    public static int genPlayerId(SparseArray<Player> mPlayerTable) {
        int currPlayer = 0;
        int maxPlayId = 0;
        if (null == mPlayerTable) {
            return -1;
        }
        
        int[] tempPlayId = new int[mPlayerTable.size()];

        for (int i = 0; i < mPlayerTable.size(); i++) {
            Player p = mPlayerTable.valueAt(i);
            tempPlayId[i] = p.getId();
            maxPlayId = p.getId() > maxPlayId ? p.getId() : maxPlayId;
            
            if (debug) {
                Log.i(tag, "genPlayerId[]"+i+":"+tempPlayId[i]);
            }
        }
        
        // There are fewer players than ids up to the maximum, so some id is unused. With ids {0,
        // 2, 3}, size 3 is less than 4; sorted, index 1 holds 2, so 1 is returned. An empty table
        // has a maximum of 0, finds no mismatch and returns 0.
        if (mPlayerTable.size() < (maxPlayId + 1)) {
            sortAscending(tempPlayId);
            
            for (int i = 0; i < tempPlayId.length; i++) {
                if (i != tempPlayId[i]) {
                    currPlayer = i; 
                    if (debug) {
                        Log.i(tag, "tempPlayId[?]"+currPlayer +":");
                    }
                    return currPlayer;
                }
            }
        } else {
            // The ids fill 0 to the maximum, so for {0, 1, 2} the next id is 3.
            currPlayer = maxPlayId + 1; 
            if (debug) {
                Log.i(tag, "tempPlayId++"+currPlayer+":");
            }
            return currPlayer;
        }
        
        return currPlayer;
    }
    
    //排序
    public static void sortAscending(int[] arr){
        // Bubble sort in place: each outer pass moves the largest remaining value to position i.
        for (int i = arr.length; --i > 0;) 
        { 
          for (int j = 0; j < i; j++) 
            if(arr[j + 1] < arr[j]) 
            { 
              int dj = arr[j]; 
              arr[j] = arr[j+1]; 
              arr[j+1] = dj;
            }
        }
    }
}
