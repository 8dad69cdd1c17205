/*
 * Empty package-private class with no fields or methods of its own.
 */
package com.dalvoza.vhomepro;

class App_ComponentTreeDeps {
}
