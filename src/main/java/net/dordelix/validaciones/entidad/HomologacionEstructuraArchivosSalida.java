package net.dordelix.validaciones.entidad;

import java.io.Serializable;

/**
 * Posicion de un campo en un archivo de salida (tabla mologacion_estructura_archivos_salida):
 * longitud, posiciones inicial y final, tipo y descripcion.
 */
public class HomologacionEstructuraArchivosSalida implements Serializable {

	private static final long serialVersionUID = 7014925385370412868L;

	private int longitud;
	private int posInicial;
	private int posFinal;
	private String tipo;
	private String descripcion;

	public HomologacionEstructuraArchivosSalida(int longitud, int posInicial, int posFinal, String tipo,
			String descripcion) {
		this.longitud = longitud;
		this.posInicial = posInicial;
		this.posFinal = posFinal;
		this.tipo = tipo;
		this.descripcion = descripcion;
	}

	public int getPosInicial() {
		return posInicial;
	}

	public int getPosFinal() {
		return posFinal;
	}
}
