/* Stand-in for the CSMaster SDK's role actions that a game reports. */
package com.cs.master.contacts;

public enum CSMasterGameAction {
    CREATE_ROLE, ENTER_SERVER, LEVEL_UP
}
