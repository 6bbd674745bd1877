/*
 * Declares a package-private class with no fields or methods.
 */
package com.brarofen.launcher_lite.campaign;

class CampaignStub {

}
