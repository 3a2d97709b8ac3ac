/*
 * Declares a program entry point whose main method does nothing.
 */
package net.dordelix.archivoExcel.general;

public class Test {

	public static void main(String[] args) {
	}

}
