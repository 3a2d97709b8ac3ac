package net.dordelix.ic.model;

import java.util.List;

/**
 * Una regla de coherencia que incumple un par de valores. Las sugerencias son los valores del
 * segundo campo que la regla permite con el valor del primero; son null cuando no permite
 * ninguno.
 */
public class ErrorValidacion {

	private String mensaje;
	private List<String> sugerencias;

	public ErrorValidacion(String mensaje, List<String> sugerencias) {
		this.mensaje = mensaje;
		this.sugerencias = sugerencias;
	}

	public String getMensaje() {
		return mensaje;
	}

	public List<String> getSugerencias() {
		return sugerencias;
	}
}
