/*
 * Sound kinds that JsInterface.playSound queues, in the order of its indices 0 to 11.
 */
package kor.ebest.app.hts.com.sci;

enum SOUND {
    WELCOME, MARKETEND, FAIL, WARNING, MONEYIO, CHAT, BUYFILL, BUYORDER, SELLFILL, SELLORDER, MOVEORDER, CANCELORDER
}
