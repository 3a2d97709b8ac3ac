/*
 * Gives pensioner spreadsheets one shared, lazily created validator that checks a pair of values
 * against the coherence rules, ignoring validity dates.
 */
package net.dordelix.ic.services;

import java.util.Collection;

import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.model.ErrorValidacion;

/**
 * Servicio unico de reglas de coherencia de las planillas de pensionados.
 */
public class ValidadorPensionadosServiceImpl extends AbstractService implements ValidadorPensionadosService {

	private static ValidadorPensionadosServiceImpl instancia;

	private ValidadorPensionadosServiceImpl() {
	}

	public static synchronized ValidadorPensionadosServiceImpl getInstance() {
		if (instancia == null) {
			instancia = new ValidadorPensionadosServiceImpl();
		}
		return instancia;
	}

	@Override
	public Collection<ErrorValidacion> validarCoherencia(String campo1, String valor1, String campo2, String valor2)
			throws ValidadorException {
		// With a null date the validity filter is dropped, so expired and future rules still
		// restrict the pair.
		return validar(campo1, valor1, campo2, valor2, null);
	}
}
