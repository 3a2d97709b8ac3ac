/*
 * Holds the outcome of an Excel upload: a result text and an integer file-type number, each read
 * and written through its own getter and setter.
 */
package net.dordelix.archivoExcel.general;

public class ResultadoCargueExcel {

	private String resultado;
	
	private int  tipoArchivoExcelN;
	
	public String getResultado() {
		return resultado;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public int getTipoArchivoExcelN() {
		return tipoArchivoExcelN;
	}

	public void setTipoArchivoExcelN(int tipoArchivoExcelN) {
		this.tipoArchivoExcelN = tipoArchivoExcelN;
	}
	
}
