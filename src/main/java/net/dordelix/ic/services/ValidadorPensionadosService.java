package net.dordelix.ic.services;

import java.util.Collection;

import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.model.ErrorValidacion;

/**
 * Reglas de coherencia entre los campos de las planillas de pensionados.
 */
public interface ValidadorPensionadosService {

	/**
	 * Una coleccion modificable con un error por cada regla que incumple el par
	 * (campo1=valor1, campo2=valor2); vacia si el par es coherente.
	 */
	Collection<ErrorValidacion> validarCoherencia(String campo1, String valor1, String campo2, String valor2)
			throws ValidadorException;
}
